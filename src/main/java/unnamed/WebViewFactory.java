package unnamed;

/**
 * Supplies DeepLinkHandler through provideWebViewHelper. Every provide() and get() calls the module
 * again.
 */
public final class WebViewFactory implements javax.inject.Provider<DeepLinkHandler> {
  private final AppModule module;

  public WebViewFactory(AppModule module) {
    this.module = module;
  }

  public static WebViewFactory create(AppModule module) {
    return new WebViewFactory(module);
  }

  public DeepLinkHandler provide() {
    return Preconditions.checkNotNull(
        module.provideWebViewHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeepLinkHandler get() {
    return provide();
  }
}
