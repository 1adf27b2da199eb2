package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseAds fields first, then RewardAdManager's own fields.
 */
public final class RewardAdManagerMembersInjector implements MembersInjector<RewardAdManager> {
  private Provider<MediaFileStore> userPrefsProvider;

  private Provider<AppSettings> adPrefsProvider;

  private Provider<RemoteConfigReader> appSettingsProvider;

  private Provider<DialogHelper> loggerProvider;

  private Provider<ayf> adRequestProvider;

  private Provider<AdModelProvider> callbackProvider;

  private Provider<AssetJsonLoader> adsProvider;

  @Override
  public void injectMembers(RewardAdManager instance) {
    BaseAdsMembersInjector.injectAdConfig(instance, adRequestProvider.get());
    BaseAdsMembersInjector.injectAnalytics(instance, userPrefsProvider.get());
    BaseAdsMembersInjector.injectAdPrefs(instance, adPrefsProvider.get());
    BaseAdsMembersInjector.injectRemoteConfig(instance, appSettingsProvider.get());
    BaseAdsMembersInjector.injectStorage(instance, loggerProvider.get());
    BaseAdsMembersInjector.injectAdModelProvider(instance, callbackProvider.get());
    BaseAdsMembersInjector.injectJsonParser(instance, adsProvider.get());
    // appSettings and the base remoteConfig field both come from appSettingsProvider.
    injectAppSettings(instance, appSettingsProvider.get());
    // userPrefs comes from adPrefsProvider, the same provider that fills the base adPrefs field.
    injectUserPrefs(instance, adPrefsProvider.get());
  }

  public static void injectUserPrefs(RewardAdManager instance, AppSettings userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectAppSettings(RewardAdManager instance, RemoteConfigReader appSettings) {
    instance.appSettings = appSettings;
  }
}
