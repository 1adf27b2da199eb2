/*
 * Adapts AppModule.provideAdModelProvider to javax.inject.Provider. The module is the factory's
 * only state, and create just calls the constructor.
 */
package unnamed;

/**
 * Supplies AdModelProvider through provideAdModelProvider. Every provide() and get() calls the module
 * again.
 */
public final class AdModelProviderFactory implements javax.inject.Provider<AdModelProvider> {
  private final AppModule module;

  public AdModelProviderFactory(AppModule module) {
    this.module = module;
  }

  public static AdModelProviderFactory create(AppModule module) {
    return new AdModelProviderFactory(module);
  }

  public AdModelProvider provide() {
    return Preconditions.checkNotNull(
        module.provideAdModelProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Delegates to provide, so a module returning null is handled the same way on both paths.
   */
  @Override
  public AdModelProvider get() {
    return provide();
  }
}
