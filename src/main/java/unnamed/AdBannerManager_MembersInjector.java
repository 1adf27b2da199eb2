/*
 * Holds seven providers, one per value. injectMembers writes seven BaseAds values through
 * BaseAds_MembersInjector's static setters, then the subclass's own remoteConfigReader through
 * setRemoteConfigReader. That makes eight assignments from seven providers, because
 * remoteConfigReaderProvider is asked twice per injection.
 */
package unnamed;

import com.google.android.gms.ads.AdRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseAds fields first, then AdBannerManager's own remoteConfigReader.
 */
public final class AdBannerManager_MembersInjector implements MembersInjector<AdBannerManager> {
  /**
   * Providers are stored as given and asked only inside injectMembers, so constructing the
   * injector resolves nothing yet.
   */
  private Provider<MediaFileStore> mediaFileStoreProvider;

  private Provider<AppSettings> adPrefsProvider;

  private Provider<RemoteConfigReader> remoteConfigReaderProvider;

  private Provider<DialogHelper> dialogHelperProvider;

  private Provider<AdRequest> adRequestProvider;

  private Provider<AdModelProvider> adModelProviderProvider;

  private Provider<AssetJsonLoader> jsonParserProvider;

  public AdBannerManager_MembersInjector(Provider<MediaFileStore> mediaFileStoreProvider,
      Provider<AppSettings> adPrefsProvider, Provider<RemoteConfigReader> remoteConfigReaderProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<AdRequest> adRequestProvider,
      Provider<AdModelProvider> adModelProviderProvider, Provider<AssetJsonLoader> jsonParserProvider) {
    this.mediaFileStoreProvider = mediaFileStoreProvider;
    this.adPrefsProvider = adPrefsProvider;
    this.remoteConfigReaderProvider = remoteConfigReaderProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.adRequestProvider = adRequestProvider;
    this.adModelProviderProvider = adModelProviderProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  @Override
  public void injectMembers(AdBannerManager instance) {
    BaseAds_MembersInjector.injectAdRequest(instance, adRequestProvider.get());
    BaseAds_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseAds_MembersInjector.injectAdPrefs(instance, adPrefsProvider.get());
    // If remoteConfigReaderProvider hands out a new object on each get, the base remoteConfig
    // field and remoteConfigReader end up holding different instances; with a shared instance they
    // hold the same one.
    BaseAds_MembersInjector.injectRemoteConfig(instance, remoteConfigReaderProvider.get());
    BaseAds_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseAds_MembersInjector.injectAdModelProvider(instance, adModelProviderProvider.get());
    BaseAds_MembersInjector.injectJsonParser(instance, jsonParserProvider.get());
    // Uses the same provider as the base remoteConfig field above, so both fields come from
    // remoteConfigReaderProvider.
    setRemoteConfigReader(instance, remoteConfigReaderProvider.get());
  }

  /**
   * Public and static, so callers outside the injector can set the field on an existing instance;
   * the value is written with no null check.
   */
  public static void setRemoteConfigReader(AdBannerManager instance, RemoteConfigReader remoteConfigReader) {
    instance.remoteConfigReader = remoteConfigReader;
  }
}
