package unnamed;

/**
 * Supplies FacebookBannerManager through provideHttpClient. Every provide() and get() calls the
 * module again.
 */
public final class HttpClientFactory implements javax.inject.Provider<FacebookBannerManager> {
  private final AppModule module;

  public HttpClientFactory(AppModule module) {
    this.module = module;
  }

  public static HttpClientFactory create(AppModule module) {
    return new HttpClientFactory(module);
  }

  public FacebookBannerManager provide() {
    return Preconditions.checkNotNull(
        module.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FacebookBannerManager get() {
    return provide();
  }
}
