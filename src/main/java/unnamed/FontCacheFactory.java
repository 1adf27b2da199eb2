package unnamed;

/**
 * Supplies RewardAdManager through provideCachedFonts. Every provide() and get() calls the module
 * again.
 */
public final class FontCacheFactory implements javax.inject.Provider<RewardAdManager> {
  private final AppModule module;

  public FontCacheFactory(AppModule module) {
    this.module = module;
  }

  public static FontCacheFactory create(AppModule module) {
    return new FontCacheFactory(module);
  }

  public RewardAdManager provide() {
    return Preconditions.checkNotNull(
        module.provideCachedFonts(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RewardAdManager get() {
    return provide();
  }
}
