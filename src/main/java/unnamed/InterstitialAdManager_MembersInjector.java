/*
 * Fills an InterstitialAdManager's fields from eight providers. Seven values go into fields
 * declared for BaseAds and are set through BaseAds_MembersInjector's static setters. The
 * FacebookInterstitialManager is set by this class's own static setter. injectMembers casts its
 * Object argument and hands off to injectFields, which asks each provider once per call. Injecting
 * the same instance again therefore replaces every field with whatever the providers return at
 * that time.
 */
package unnamed;

import com.google.android.gms.ads.AdRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the BaseAds fields through BaseAds_MembersInjector first, then this class's own
 * interstitialLoader.
 */
public final class InterstitialAdManager_MembersInjector implements MembersInjector {
  /**
   * Providers are held exactly as the constructor received them, and none is called until
   * injectFields runs.
   */
  private Provider<AdRequest> adRequestProvider;
  private Provider<MediaFileStore> mediaFileStoreProvider;
  private Provider<AppSettings> adPrefsProvider;
  private Provider<RemoteConfigReader> remoteConfigProvider;
  private Provider<DialogHelper> dialogHelperProvider;
  private Provider<AdModelProvider> adModelProviderProvider;
  private Provider<AssetJsonLoader> jsonParserProvider;
  private Provider<FacebookInterstitialManager> facebookInterstitialManagerProvider;

  public InterstitialAdManager_MembersInjector(Provider<AdRequest> adRequestProvider,
      Provider<MediaFileStore> mediaFileStoreProvider, Provider<AppSettings> adPrefsProvider,
      Provider<RemoteConfigReader> remoteConfigProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<AdModelProvider> adModelProviderProvider,
      Provider<AssetJsonLoader> jsonParserProvider,
      Provider<FacebookInterstitialManager> facebookInterstitialManagerProvider) {
    this.adRequestProvider = adRequestProvider;
    this.mediaFileStoreProvider = mediaFileStoreProvider;
    this.adPrefsProvider = adPrefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.adModelProviderProvider = adModelProviderProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.facebookInterstitialManagerProvider = facebookInterstitialManagerProvider;
  }

  /**
   * The first parameter is the manager being filled. The second is the loader it receives.
   */
  public static void injectFacebookInterstitialManager(InterstitialAdManager instance,
      FacebookInterstitialManager facebookInterstitialManager) {
    // Plain field store with no check on the argument, so passing null leaves the field null.
    instance.facebookInterstitialManager = facebookInterstitialManager;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException if instance is not an InterstitialAdManager.
    injectFields((InterstitialAdManager) instance);
  }

  /**
   * Shared BaseAds fields are set first and the manager's own field last. Every get() runs inside
   * this call, so if a provider throws, the earlier fields keep their new values and the later
   * ones are left untouched.
   */
  public void injectFields(InterstitialAdManager instance) {
    BaseAds_MembersInjector.injectAdRequest(instance, adRequestProvider.get());
    BaseAds_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseAds_MembersInjector.injectAdPrefs(instance, adPrefsProvider.get());
    BaseAds_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseAds_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseAds_MembersInjector.injectAdModelProvider(instance, adModelProviderProvider.get());
    BaseAds_MembersInjector.injectJsonParser(instance, jsonParserProvider.get());
    injectFacebookInterstitialManager(instance, facebookInterstitialManagerProvider.get());
  }
}
