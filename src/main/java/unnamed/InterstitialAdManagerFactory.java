/*
 * Adapts AppModule to the javax.inject.Provider interface for InterstitialAdManager. The module is
 * fixed at construction, through the constructor or the static create. get forwards to provide,
 * which returns the result of provideInterstitialAdManager after Preconditions.checkNotNull with a
 * fixed message.
 */
package unnamed;

/**
 * Supplies InterstitialAdManager through provideInterstitialAdManager. Every provide() and get() calls the
 * module again.
 */
public final class InterstitialAdManagerFactory
    implements javax.inject.Provider<InterstitialAdManager> {
  private final AppModule module;

  public InterstitialAdManagerFactory(AppModule module) {
    this.module = module;
  }

  public static InterstitialAdManagerFactory create(AppModule module) {
    return new InterstitialAdManagerFactory(module);
  }

  public InterstitialAdManager provide() {
    return Preconditions.checkNotNull(
        module.provideInterstitialAdManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InterstitialAdManager get() {
    return provide();
  }
}
