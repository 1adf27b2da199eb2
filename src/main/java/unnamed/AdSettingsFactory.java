package unnamed;

/**
 * Supplies NativeInterstitialAdManager through provideBitmapPool. Every provide() and get() calls
 * the module again.
 */
public final class AdSettingsFactory implements javax.inject.Provider<NativeInterstitialAdManager> {
  private final AppModule module;

  public AdSettingsFactory(AppModule module) {
    this.module = module;
  }

  public static AdSettingsFactory create(AppModule module) {
    return new AdSettingsFactory(module);
  }

  public NativeInterstitialAdManager provide() {
    return Preconditions.checkNotNull(
        module.provideBitmapPool(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NativeInterstitialAdManager get() {
    return provide();
  }
}
