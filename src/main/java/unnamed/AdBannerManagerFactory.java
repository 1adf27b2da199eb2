/*
 * Wraps the AppModule and turns provideAdBannerManager into a javax.inject.Provider; create is a
 * static shorthand for the constructor.
 */
package unnamed;

/**
 * Supplies AdBannerManager through provideAdBannerManager. Every provide() and get() calls the module
 * again.
 */
public final class AdBannerManagerFactory implements javax.inject.Provider<AdBannerManager> {
  private final AppModule module;

  public AdBannerManagerFactory(AppModule module) {
    this.module = module;
  }

  public static AdBannerManagerFactory create(AppModule module) {
    return new AdBannerManagerFactory(module);
  }

  public AdBannerManager provide() {
    return Preconditions.checkNotNull(
        module.provideAdBannerManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only delegates to provide, so the Provider path and direct callers go through the same null
   * check.
   */
  @Override
  public AdBannerManager get() {
    return provide();
  }
}
