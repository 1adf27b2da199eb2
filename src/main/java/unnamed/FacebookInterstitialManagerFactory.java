/*
 * Adapts AppModule.provideFacebookInterstitialManager to the javax.inject Provider interface. The
 * module is fixed when the object is built, through either the constructor or the static create.
 */
package unnamed;

/**
 * Supplies FacebookInterstitialManager through provideFacebookInterstitialManager. Every provide() and get()
 * calls the module again.
 */
public final class FacebookInterstitialManagerFactory
    implements javax.inject.Provider<FacebookInterstitialManager> {
  private final AppModule module;

  public FacebookInterstitialManagerFactory(AppModule module) {
    this.module = module;
  }

  public static FacebookInterstitialManagerFactory create(AppModule module) {
    return new FacebookInterstitialManagerFactory(module);
  }

  public FacebookInterstitialManager provide() {
    // The module's result passes through Preconditions.checkNotNull with the message. get()
    // forwards here, so both entry points behave the same.
    return Preconditions.checkNotNull(
        module.provideFacebookInterstitialManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FacebookInterstitialManager get() {
    return provide();
  }
}
