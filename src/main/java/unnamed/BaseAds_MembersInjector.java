package unnamed;

import com.google.android.gms.ads.AdRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAds_MembersInjector implements MembersInjector<BaseAds> {

  private Provider<AdRequest> adConfigProvider;

  private Provider<MediaFileStore> analyticsProvider;

  private Provider<AppSettings> adPrefsProvider;

  private Provider<RemoteConfigReader> remoteConfigProvider;

  private Provider<DialogHelper> storageProvider;

  private Provider<AdModelProvider> adModelProviderProvider;

  private Provider<AssetJsonLoader> jsonParserProvider;

  public BaseAds_MembersInjector(Provider<AdRequest> adConfigProvider,
      Provider<MediaFileStore> analyticsProvider, Provider<AppSettings> adPrefsProvider,
      Provider<RemoteConfigReader> remoteConfigProvider, Provider<DialogHelper> storageProvider,
      Provider<AdModelProvider> adModelProviderProvider,
      Provider<AssetJsonLoader> jsonParserProvider) {
    this.adConfigProvider = adConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.adPrefsProvider = adPrefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.storageProvider = storageProvider;
    this.adModelProviderProvider = adModelProviderProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  public static void injectAdConfig(BaseAds instance, AdRequest adConfig) {
    instance.adRequest = adConfig;
  }

  public static void injectAdPrefs(BaseAds instance, AppSettings adPrefs) {
    instance.adPrefs = adPrefs;
  }

  public static void injectAdModelProvider(BaseAds instance, AdModelProvider adModelProvider) {
    instance.adModelProvider = adModelProvider;
  }

  public static void injectRemoteConfig(BaseAds instance, RemoteConfigReader remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectStorage(BaseAds instance, DialogHelper storage) {
    instance.dialogHelper = storage;
  }

  public static void injectAnalytics(BaseAds instance, MediaFileStore analytics) {
    instance.mediaFileStore = analytics;
  }

  public static void injectJsonParser(BaseAds instance, AssetJsonLoader jsonParser) {
    instance.jsonParser = jsonParser;
  }

  @Override
  public void injectMembers(BaseAds instance) {
    // Each provider is asked once per instance. BaseAds reads adPrefs and adModelProvider right
    // after inject returns, so both must be set here.
    injectAdConfig(instance, adConfigProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAdPrefs(instance, adPrefsProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectStorage(instance, storageProvider.get());
    injectAdModelProvider(instance, adModelProviderProvider.get());
    injectJsonParser(instance, jsonParserProvider.get());
  }
}
