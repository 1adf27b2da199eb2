/*
 * Builds the DeepLinkHandler binding from an AppModule held in a final field.
 */
package unnamed;

/**
 * Supplies DeepLinkHandler through provideDeepLinkHandler. Every provide() and get() calls the module
 * again.
 */
public final class DeepLinkHandlerFactory implements javax.inject.Provider<DeepLinkHandler> {
  private final AppModule module;

  public DeepLinkHandlerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Does the same as calling the constructor.
   */
  public static DeepLinkHandlerFactory create(AppModule module) {
    return new DeepLinkHandlerFactory(module);
  }

  public DeepLinkHandler provide() {
    return Preconditions.checkNotNull(
        module.provideDeepLinkHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeepLinkHandler get() {
    return provide();
  }
}
