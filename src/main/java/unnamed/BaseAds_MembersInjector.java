/*
 * Copies seven dependencies into a BaseAds by taking one value from each stored Provider and
 * writing it straight into the matching BaseAds field. The static inject methods do the writing
 * and can be called on their own, so injectMembers is just those seven calls in a row. The
 * providers are fixed at construction and are shared by every instance this injector fills.
 */
package unnamed;

import com.google.android.gms.ads.AdRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAds_MembersInjector implements MembersInjector<BaseAds> {

  private Provider<AdRequest> adRequestProvider;

  private Provider<MediaFileStore> mediaFileStoreProvider;

  /**
   * Supplies the AppSettings object that ends up in BaseAds.adPrefs, so the field name follows the
   * target field, not the type.
   */
  private Provider<AppSettings> adPrefsProvider;

  private Provider<RemoteConfigReader> remoteConfigProvider;

  private Provider<DialogHelper> dialogHelperProvider;

  private Provider<AdModelProvider> adModelProviderProvider;

  /**
   * Supplies an AssetJsonLoader, which is stored in BaseAds.jsonParser.
   */
  private Provider<AssetJsonLoader> jsonParserProvider;

  /**
   * Stores the providers without asking any of them for a value, so nothing is resolved until
   * injectMembers runs.
   */
  public BaseAds_MembersInjector(Provider<AdRequest> adRequestProvider,
      Provider<MediaFileStore> mediaFileStoreProvider, Provider<AppSettings> adPrefsProvider,
      Provider<RemoteConfigReader> remoteConfigProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<AdModelProvider> adModelProviderProvider,
      Provider<AssetJsonLoader> jsonParserProvider) {
    this.adRequestProvider = adRequestProvider;
    this.mediaFileStoreProvider = mediaFileStoreProvider;
    this.adPrefsProvider = adPrefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.adModelProviderProvider = adModelProviderProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  /**
   * Each static setter overwrites the field with no check, so passing null clears it.
   */
  public static void injectAdRequest(BaseAds instance, AdRequest adRequest) {
    instance.adRequest = adRequest;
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

  public static void injectDialogHelper(BaseAds instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectMediaFileStore(BaseAds instance, MediaFileStore mediaFileStore) {
    instance.mediaFileStore = mediaFileStore;
  }

  public static void injectJsonParser(BaseAds instance, AssetJsonLoader jsonParser) {
    instance.jsonParser = jsonParser;
  }

  @Override
  public void injectMembers(BaseAds instance) {
    // Each provider is asked once per instance. BaseAds reads adPrefs and adModelProvider right
    // after inject returns, so both must be set here.
    injectAdRequest(instance, adRequestProvider.get());
    injectMediaFileStore(instance, mediaFileStoreProvider.get());
    injectAdPrefs(instance, adPrefsProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectAdModelProvider(instance, adModelProviderProvider.get());
    injectJsonParser(instance, jsonParserProvider.get());
  }
}
