/*
 * Adapts AppModule to javax.inject.Provider for NativeInterstitialAdManager. The module is fixed
 * at construction, through the constructor or create. get forwards to provide, which returns the
 * result of provideNativeInterstitialAdManager after Preconditions.checkNotNull. Whether callers
 * share one manager depends only on what the module returns.
 */
package unnamed;

/**
 * Supplies NativeInterstitialAdManager through provideNativeInterstitialAdManager. Every provide() and get() calls
 * the module again.
 */
public final class NativeInterstitialAdManagerFactory
    implements javax.inject.Provider<NativeInterstitialAdManager> {
  private final AppModule module;

  public NativeInterstitialAdManagerFactory(AppModule module) {
    this.module = module;
  }

  public static NativeInterstitialAdManagerFactory create(AppModule module) {
    return new NativeInterstitialAdManagerFactory(module);
  }

  public NativeInterstitialAdManager provide() {
    return Preconditions.checkNotNull(
        module.provideNativeInterstitialAdManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NativeInterstitialAdManager get() {
    return provide();
  }
}
