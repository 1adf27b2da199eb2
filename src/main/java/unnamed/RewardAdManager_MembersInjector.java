package unnamed;

import com.google.android.gms.ads.AdRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseAds fields first, then RewardAdManager's own fields.
 */
public final class RewardAdManager_MembersInjector implements MembersInjector<RewardAdManager> {
  private Provider<MediaFileStore> userPrefsProvider;

  private Provider<AppSettings> adPrefsProvider;

  private Provider<RemoteConfigReader> appSettingsProvider;

  private Provider<DialogHelper> loggerProvider;

  private Provider<AdRequest> adRequestProvider;

  private Provider<AdModelProvider> callbackProvider;

  private Provider<AssetJsonLoader> adsProvider;

  public RewardAdManager_MembersInjector(Provider<MediaFileStore> userPrefsProvider,
      Provider<AppSettings> adPrefsProvider, Provider<RemoteConfigReader> appSettingsProvider,
      Provider<DialogHelper> loggerProvider, Provider<AdRequest> adRequestProvider,
      Provider<AdModelProvider> callbackProvider, Provider<AssetJsonLoader> adsProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.adPrefsProvider = adPrefsProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.loggerProvider = loggerProvider;
    this.adRequestProvider = adRequestProvider;
    this.callbackProvider = callbackProvider;
    this.adsProvider = adsProvider;
  }

  @Override
  public void injectMembers(RewardAdManager instance) {
    BaseAds_MembersInjector.injectAdConfig(instance, adRequestProvider.get());
    BaseAds_MembersInjector.injectAnalytics(instance, userPrefsProvider.get());
    BaseAds_MembersInjector.injectAdPrefs(instance, adPrefsProvider.get());
    BaseAds_MembersInjector.injectRemoteConfig(instance, appSettingsProvider.get());
    BaseAds_MembersInjector.injectStorage(instance, loggerProvider.get());
    BaseAds_MembersInjector.injectAdModelProvider(instance, callbackProvider.get());
    BaseAds_MembersInjector.injectJsonParser(instance, adsProvider.get());
    // remoteConfigReader and the base remoteConfig field both come from appSettingsProvider.
    setAppSettings(instance, appSettingsProvider.get());
    // userPrefs comes from adPrefsProvider, the same provider that fills the base adPrefs field.
    setUserPrefs(instance, adPrefsProvider.get());
  }

  public static void setUserPrefs(RewardAdManager instance, AppSettings userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void setAppSettings(RewardAdManager instance, RemoteConfigReader appSettings) {
    instance.remoteConfigReader = appSettings;
  }
}
