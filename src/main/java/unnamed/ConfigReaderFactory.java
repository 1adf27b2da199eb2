package unnamed;

/**
 * Supplies AdBannerManager through provideConfigReader. Every provide() and get() calls the module
 * again.
 */
public final class ConfigReaderFactory implements javax.inject.Provider<AdBannerManager> {
  private final AppModule module;

  public ConfigReaderFactory(AppModule module) {
    this.module = module;
  }

  public static ConfigReaderFactory create(AppModule module) {
    return new ConfigReaderFactory(module);
  }

  public AdBannerManager provide() {
    return Preconditions.checkNotNull(
        module.provideConfigReader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AdBannerManager get() {
    return provide();
  }
}
