/*
 * Adapts AppModule.provideFacebookBannerManager to the javax.inject Provider interface, holding
 * the module given to the constructor or to create.
 */
package unnamed;

/**
 * Supplies FacebookBannerManager through provideFacebookBannerManager. Every provide() and get() calls the
 * module again.
 */
public final class FacebookBannerManagerFactory
    implements javax.inject.Provider<FacebookBannerManager> {
  private final AppModule module;

  public FacebookBannerManagerFactory(AppModule module) {
    this.module = module;
  }

  public static FacebookBannerManagerFactory create(AppModule module) {
    return new FacebookBannerManagerFactory(module);
  }

  public FacebookBannerManager provide() {
    // The module's result passes through Preconditions.checkNotNull with the message before it is
    // returned. get() reaches this same code.
    return Preconditions.checkNotNull(
        module.provideFacebookBannerManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FacebookBannerManager get() {
    return provide();
  }
}
