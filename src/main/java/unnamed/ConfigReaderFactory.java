package unnamed;

/**
 * Supplies AdBannerManager through provideConfigReader. Every provide() and get() calls the module
 * again.
 */
public final class ConfigReaderFactory implements ief<AdBannerManager> {
  private final AppModule module;

  public ConfigReaderFactory(AppModule module) {
    this.module = module;
  }

  public static ConfigReaderFactory create(AppModule module) {
    return new ConfigReaderFactory(module);
  }

  public AdBannerManager provide() {
    return ieg.a(
        module.provideConfigReader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
