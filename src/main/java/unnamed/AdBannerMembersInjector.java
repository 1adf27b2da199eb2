package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseAds fields first, then AdBannerManager's own appSettings.
 */
public final class AdBannerMembersInjector implements MembersInjector<AdBannerManager> {
  private Provider<MediaFileStore> analyticsProvider;

  private Provider<AppSettings> adPrefsProvider;

  private Provider<RemoteConfigReader> appSettingsProvider;

  private Provider<DialogHelper> loggerProvider;

  private Provider<ayf> adRequestProvider;

  private Provider<AdModelProvider> callbackProvider;

  private Provider<AssetJsonLoader> adsProvider;

  @Override
  public void injectMembers(AdBannerManager instance) {
    BaseAdsMembersInjector.injectAdConfig(instance, adRequestProvider.get());
    BaseAdsMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseAdsMembersInjector.injectAdPrefs(instance, adPrefsProvider.get());
    BaseAdsMembersInjector.injectRemoteConfig(instance, appSettingsProvider.get());
    BaseAdsMembersInjector.injectStorage(instance, loggerProvider.get());
    BaseAdsMembersInjector.injectAdModelProvider(instance, callbackProvider.get());
    BaseAdsMembersInjector.injectJsonParser(instance, adsProvider.get());
    // Uses the same provider as the base remoteConfig field above, so both fields come from
    // appSettingsProvider.
    injectAppSettings(instance, appSettingsProvider.get());
  }

  public static void injectAppSettings(AdBannerManager instance, RemoteConfigReader appSettings) {
    instance.appSettings = appSettings;
  }
}
