package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the BaseAds fields through BaseAdsMembersInjector first, then this class's own
 * interstitialLoader.
 */
public final class InterstitialAdManagerMembersInjector implements MembersInjector {
  private Provider<ayf> adConfigProvider;
  private Provider<MediaFileStore> analyticsProvider;
  private Provider<AppSettings> adPrefsProvider;
  private Provider<RemoteConfigReader> remoteConfigProvider;
  private Provider<DialogHelper> storageProvider;
  private Provider<AdModelProvider> adModelProviderProvider;
  private Provider<AssetJsonLoader> jsonParserProvider;
  private Provider<FacebookInterstitialManager> interstitialLoaderProvider;

  /**
   * The first parameter is the manager being filled. The second is the loader it receives.
   */
  public static void injectLoader(InterstitialAdManager loader,
      FacebookInterstitialManager loader2) {
    loader.interstitialLoader = loader2;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException if instance is not an InterstitialAdManager.
    injectFields((InterstitialAdManager) instance);
  }

  public void injectFields(InterstitialAdManager instance) {
    BaseAdsMembersInjector.injectAdConfig(instance, adConfigProvider.get());
    BaseAdsMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseAdsMembersInjector.injectAdPrefs(instance, adPrefsProvider.get());
    BaseAdsMembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseAdsMembersInjector.injectStorage(instance, storageProvider.get());
    BaseAdsMembersInjector.injectAdModelProvider(instance, adModelProviderProvider.get());
    BaseAdsMembersInjector.injectJsonParser(instance, jsonParserProvider.get());
    injectLoader(instance, interstitialLoaderProvider.get());
  }
}
