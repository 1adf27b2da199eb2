package unnamed;

import com.google.android.gms.ads.AdRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseAds fields first, then AdBannerManager's own remoteConfigReader.
 */
public final class AdBannerManager_MembersInjector implements MembersInjector<AdBannerManager> {
  private Provider<MediaFileStore> analyticsProvider;

  private Provider<AppSettings> adPrefsProvider;

  private Provider<RemoteConfigReader> appSettingsProvider;

  private Provider<DialogHelper> loggerProvider;

  private Provider<AdRequest> adRequestProvider;

  private Provider<AdModelProvider> callbackProvider;

  private Provider<AssetJsonLoader> adsProvider;

  public AdBannerManager_MembersInjector(Provider<MediaFileStore> analyticsProvider,
      Provider<AppSettings> adPrefsProvider, Provider<RemoteConfigReader> appSettingsProvider,
      Provider<DialogHelper> loggerProvider, Provider<AdRequest> adRequestProvider,
      Provider<AdModelProvider> callbackProvider, Provider<AssetJsonLoader> adsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.adPrefsProvider = adPrefsProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.loggerProvider = loggerProvider;
    this.adRequestProvider = adRequestProvider;
    this.callbackProvider = callbackProvider;
    this.adsProvider = adsProvider;
  }

  @Override
  public void injectMembers(AdBannerManager instance) {
    BaseAds_MembersInjector.injectAdConfig(instance, adRequestProvider.get());
    BaseAds_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseAds_MembersInjector.injectAdPrefs(instance, adPrefsProvider.get());
    BaseAds_MembersInjector.injectRemoteConfig(instance, appSettingsProvider.get());
    BaseAds_MembersInjector.injectStorage(instance, loggerProvider.get());
    BaseAds_MembersInjector.injectAdModelProvider(instance, callbackProvider.get());
    BaseAds_MembersInjector.injectJsonParser(instance, adsProvider.get());
    // Uses the same provider as the base remoteConfig field above, so both fields come from
    // appSettingsProvider.
    setAppSettings(instance, appSettingsProvider.get());
  }

  public static void setAppSettings(AdBannerManager instance, RemoteConfigReader appSettings) {
    instance.remoteConfigReader = appSettings;
  }
}
