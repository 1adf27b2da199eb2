/*
 * Lets FeatureHost be requested as a javax.inject Provider backed by one AppModule. get() forwards
 * to provide().
 */
package unnamed;

/**
 * Supplies FeatureHost through provideFeatureHost. Every provide() and get() calls the module
 * again.
 */
public final class FeatureHostFactory implements javax.inject.Provider<FeatureHost> {
  private final AppModule module;

  public FeatureHostFactory(AppModule module) {
    this.module = module;
  }

  public static FeatureHostFactory create(AppModule module) {
    return new FeatureHostFactory(module);
  }

  public FeatureHost provide() {
    // The module's result passes through Preconditions.checkNotNull with the message before it is
    // returned.
    return Preconditions.checkNotNull(
        module.provideFeatureHost(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FeatureHost get() {
    return provide();
  }
}
