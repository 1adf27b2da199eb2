package unnamed;

/**
 * Supplies WebViewHelper through provideWebViewHelper. Every provide() and get() calls the module
 * again.
 */
public final class WebViewFactory implements ief<WebViewHelper> {
  private final AppModule module;

  public WebViewFactory(AppModule module) {
    this.module = module;
  }

  public static WebViewFactory create(AppModule module) {
    return new WebViewFactory(module);
  }

  public WebViewHelper provide() {
    return ieg.a(
        module.provideWebViewHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
