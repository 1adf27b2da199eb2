package unnamed;

/**
 * Supplies DownloadHelper through provideDownloader. Every provide() and get() calls the module
 * again.
 */
public final class UrlBuilderFactory implements ief<DownloadHelper> {
  private final AppModule module;

  public UrlBuilderFactory(AppModule module) {
    this.module = module;
  }

  public static UrlBuilderFactory create(AppModule module) {
    return new UrlBuilderFactory(module);
  }

  public DownloadHelper provide() {
    return ieg.a(
        module.provideDownloader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
