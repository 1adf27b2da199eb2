package unnamed;

/**
 * Supplies FacebookBannerManager through provideHttpClient. Every provide() and get() calls the
 * module again.
 */
public final class HttpClientFactory implements ief<FacebookBannerManager> {
  private final AppModule module;

  public HttpClientFactory(AppModule module) {
    this.module = module;
  }

  public static HttpClientFactory create(AppModule module) {
    return new HttpClientFactory(module);
  }

  public FacebookBannerManager provide() {
    return ieg.a(
        module.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
