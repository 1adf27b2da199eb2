/*
 * Adapts AppModule to javax.inject.Provider for InterstitialAdPolicy. The module is fixed at
 * construction, through the constructor or create. get forwards to provide, which returns the
 * result of provideInterstitialAdPolicy after Preconditions.checkNotNull with a fixed message.
 */
package unnamed;

/**
 * Supplies InterstitialAdPolicy through provideInterstitialAdPolicy. Every provide() and get() calls the module
 * again.
 */
public final class InterstitialAdPolicyFactory
    implements javax.inject.Provider<InterstitialAdPolicy> {
  private final AppModule module;

  public InterstitialAdPolicyFactory(AppModule module) {
    this.module = module;
  }

  public static InterstitialAdPolicyFactory create(AppModule module) {
    return new InterstitialAdPolicyFactory(module);
  }

  public InterstitialAdPolicy provide() {
    return Preconditions.checkNotNull(
        module.provideInterstitialAdPolicy(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InterstitialAdPolicy get() {
    return provide();
  }
}
