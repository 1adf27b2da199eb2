/*
 * Wraps an AppModule as a Provider of SplashBannerManager. create and the constructor only store
 * the module, and provide does the work on every call.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Supplies SplashBannerManager through provideSplashBannerManager. Every provide() and get() calls the
 * module again.
 */
public final class SplashBannerManagerFactory implements Provider<SplashBannerManager> {
  private final AppModule module;

  public SplashBannerManagerFactory(AppModule module) {
    this.module = module;
  }

  public static SplashBannerManagerFactory create(AppModule module) {
    return new SplashBannerManagerFactory(module);
  }

  public SplashBannerManager provide() {
    return Preconditions.checkNotNull(
        module.provideSplashBannerManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SplashBannerManager get() {
    return provide();
  }
}
