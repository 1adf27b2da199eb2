/*
 * Injects RewardAdManager from seven providers. injectMembers first fills seven inherited fields
 * through BaseAds_MembersInjector, among them an AdRequest, an AdModelProvider and an
 * AssetJsonLoader. It then fills two fields RewardAdManager declares itself. Inherited and own
 * fields of the same type hold one object only when the provider hands back the same instance on
 * each get().
 */
package unnamed;

import com.google.android.gms.ads.AdRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseAds fields first, then RewardAdManager's own fields.
 */
public final class RewardAdManager_MembersInjector implements MembersInjector<RewardAdManager> {
  private Provider<MediaFileStore> mediaFileStoreProvider;

  private Provider<AppSettings> adPrefsProvider;

  private Provider<RemoteConfigReader> remoteConfigReaderProvider;

  private Provider<DialogHelper> dialogHelperProvider;

  private Provider<AdRequest> adRequestProvider;

  private Provider<AdModelProvider> adModelProviderProvider;

  /**
   * jsonParserProvider supplies an AssetJsonLoader, not a Gson.
   */
  private Provider<AssetJsonLoader> jsonParserProvider;

  /**
   * Seven providers in field order; all seven generic types differ, so a swapped argument fails to
   * compile.
   */
  public RewardAdManager_MembersInjector(Provider<MediaFileStore> mediaFileStoreProvider,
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

  /**
   * Typed, so no cast is needed; each call makes nine get() calls, reading the AppSettings and
   * RemoteConfigReader providers twice each.
   */
  @Override
  public void injectMembers(RewardAdManager instance) {
    BaseAds_MembersInjector.injectAdRequest(instance, adRequestProvider.get());
    BaseAds_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseAds_MembersInjector.injectAdPrefs(instance, adPrefsProvider.get());
    BaseAds_MembersInjector.injectRemoteConfig(instance, remoteConfigReaderProvider.get());
    BaseAds_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseAds_MembersInjector.injectAdModelProvider(instance, adModelProviderProvider.get());
    BaseAds_MembersInjector.injectJsonParser(instance, jsonParserProvider.get());
    // remoteConfigReader and the base remoteConfig field both come from remoteConfigReaderProvider.
    setRemoteConfigReader(instance, remoteConfigReaderProvider.get());
    // userPrefs comes from adPrefsProvider, the same provider that fills the base adPrefs field.
    setUserPrefs(instance, adPrefsProvider.get());
  }

  /**
   * Plain assignment into userPrefs, overwriting any earlier value.
   */
  public static void setUserPrefs(RewardAdManager instance, AppSettings userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void setRemoteConfigReader(RewardAdManager instance, RemoteConfigReader remoteConfigReader) {
    instance.remoteConfigReader = remoteConfigReader;
  }
}
