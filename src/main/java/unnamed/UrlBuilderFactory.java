package unnamed;

/**
 * Supplies JsonFileUpdater through provideDownloader. Every provide() and get() calls the module
 * again.
 */
public final class UrlBuilderFactory implements javax.inject.Provider<JsonFileUpdater> {
  private final AppModule module;

  public UrlBuilderFactory(AppModule module) {
    this.module = module;
  }

  public static UrlBuilderFactory create(AppModule module) {
    return new UrlBuilderFactory(module);
  }

  public JsonFileUpdater provide() {
    return Preconditions.checkNotNull(
        module.provideDownloader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public JsonFileUpdater get() {
    return provide();
  }
}
