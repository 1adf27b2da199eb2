/*
 * Turns AppModule.provideAdmobBannerManager into a javax.inject.Provider; the module is the only
 * state and is fixed at construction.
 */
package unnamed;

/**
 * Supplies AdmobBannerManager through provideAdmobBannerManager. Every provide() and get() calls the module
 * again.
 */
public final class AdmobBannerManagerFactory implements javax.inject.Provider<AdmobBannerManager> {
  private final AppModule module;

  public AdmobBannerManagerFactory(AppModule module) {
    this.module = module;
  }

  public static AdmobBannerManagerFactory create(AppModule module) {
    return new AdmobBannerManagerFactory(module);
  }

  public AdmobBannerManager provide() {
    return Preconditions.checkNotNull(
        module.provideAdmobBannerManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AdmobBannerManager get() {
    return provide();
  }
}
