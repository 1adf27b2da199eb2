package unnamed;

import com.google.android.gms.ads.AdRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the BaseAds fields through BaseAds_MembersInjector first, then this class's own
 * interstitialLoader.
 */
public final class InterstitialAdManager_MembersInjector implements MembersInjector {
  private Provider<AdRequest> adConfigProvider;
  private Provider<MediaFileStore> analyticsProvider;
  private Provider<AppSettings> adPrefsProvider;
  private Provider<RemoteConfigReader> remoteConfigProvider;
  private Provider<DialogHelper> storageProvider;
  private Provider<AdModelProvider> adModelProviderProvider;
  private Provider<AssetJsonLoader> jsonParserProvider;
  private Provider<FacebookInterstitialManager> interstitialLoaderProvider;

  public InterstitialAdManager_MembersInjector(Provider<AdRequest> adConfigProvider,
      Provider<MediaFileStore> analyticsProvider, Provider<AppSettings> adPrefsProvider,
      Provider<RemoteConfigReader> remoteConfigProvider, Provider<DialogHelper> storageProvider,
      Provider<AdModelProvider> adModelProviderProvider,
      Provider<AssetJsonLoader> jsonParserProvider,
      Provider<FacebookInterstitialManager> interstitialLoaderProvider) {
    this.adConfigProvider = adConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.adPrefsProvider = adPrefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.storageProvider = storageProvider;
    this.adModelProviderProvider = adModelProviderProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.interstitialLoaderProvider = interstitialLoaderProvider;
  }

  /**
   * The first parameter is the manager being filled. The second is the loader it receives.
   */
  public static void injectLoader(InterstitialAdManager loader,
      FacebookInterstitialManager loader2) {
    loader.facebookInterstitialManager = loader2;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException if instance is not an InterstitialAdManager.
    injectFields((InterstitialAdManager) instance);
  }

  public void injectFields(InterstitialAdManager instance) {
    BaseAds_MembersInjector.injectAdConfig(instance, adConfigProvider.get());
    BaseAds_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseAds_MembersInjector.injectAdPrefs(instance, adPrefsProvider.get());
    BaseAds_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseAds_MembersInjector.injectStorage(instance, storageProvider.get());
    BaseAds_MembersInjector.injectAdModelProvider(instance, adModelProviderProvider.get());
    BaseAds_MembersInjector.injectJsonParser(instance, jsonParserProvider.get());
    injectLoader(instance, interstitialLoaderProvider.get());
  }
}
