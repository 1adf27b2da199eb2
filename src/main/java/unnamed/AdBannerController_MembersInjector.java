/*
 * Holds one provider per injected AdBannerController field. injectMembers delegates to
 * injectFields, which pulls one value from each provider and hands it to the matching static
 * setter. The setters write package-visible fields directly, so other code in the package can set
 * them without an instance of this class.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets adManager and prefs through static setters. The AdBannerController constructor reads prefs
 * right after injection, so prefs must be set by then.
 */
public final class AdBannerController_MembersInjector implements MembersInjector<AdBannerController> {
  private Provider<NativeInterstitialAdManager> adManagerProvider;

  private Provider<AppSettings> prefsProvider;

  public AdBannerController_MembersInjector(Provider<NativeInterstitialAdManager> adManagerProvider,
      Provider<AppSettings> prefsProvider) {
    this.adManagerProvider = adManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(final AdBannerController instance) {
      injectFields(instance);
  }

  /**
   * adManager is assigned before prefs, and each provider's get is called exactly once per
   * injection.
   */
  public void injectFields(final AdBannerController instance) {
      setAdManager(instance, adManagerProvider.get());
      setPrefs(instance, prefsProvider.get());
  }

  public static void setPrefs(final AdBannerController instance, final AppSettings param) {
      instance.prefs = param;
  }

  public static void setAdManager(final AdBannerController instance,
      final NativeInterstitialAdManager param) {
      instance.adManager = param;
  }
}
