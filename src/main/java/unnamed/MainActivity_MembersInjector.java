package unnamed;

import com.mibenor.sourcecodeviewer.activities.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MainActivity's injectable fields from the providers held here. Each provider is asked once
 * per field, in the order used by injectFields.
 */
public final class MainActivity_MembersInjector implements MembersInjector {
  private Provider<AppSettings> settingsProvider;
  private Provider<AdmobBannerManager> admobBannerProvider;
  private Provider<FacebookBannerManager> facebookBannerProvider;
  private Provider<InterstitialAdPolicy> interstitialPolicyProvider;
  private Provider<MediaFileStore> mediaFileStoreProvider;
  private Provider<RemoteConfigReader> remoteConfigProvider;
  private Provider<InterstitialAdManager> interstitialAdManagerProvider;
  private Provider<NativeInterstitialAdManager> nativeInterstitialProvider;
  private Provider<FacebookInterstitialManager> facebookInterstitialProvider;
  private Provider<DialogHelper> dialogHelperProvider;
  private Provider<ExitPromoDialog> exitPromoDialogProvider;
  private Provider<ShareHelper> shareHelperProvider;
  private Provider<JsonFileUpdater> jsonCacheProvider;
  private Provider<SupportedFilesScanner> fileScannerProvider;
  private Provider<BillingHelper> billingHelperProvider;
  private Provider<DeepLinkHandler> deepLinkHandlerProvider;
  private Provider<StorageFinder> storageFinderProvider;
  private Provider<NotificationHandler> notificationHandlerProvider;

  public MainActivity_MembersInjector(Provider<AppSettings> settingsProvider,
      Provider<AdmobBannerManager> admobBannerProvider,
      Provider<FacebookBannerManager> facebookBannerProvider,
      Provider<InterstitialAdPolicy> interstitialPolicyProvider,
      Provider<MediaFileStore> mediaFileStoreProvider,
      Provider<RemoteConfigReader> remoteConfigProvider,
      Provider<InterstitialAdManager> interstitialAdManagerProvider,
      Provider<NativeInterstitialAdManager> nativeInterstitialProvider,
      Provider<FacebookInterstitialManager> facebookInterstitialProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ExitPromoDialog> exitPromoDialogProvider, Provider<ShareHelper> shareHelperProvider,
      Provider<JsonFileUpdater> jsonCacheProvider, Provider<SupportedFilesScanner> fileScannerProvider,
      Provider<BillingHelper> billingHelperProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<StorageFinder> storageFinderProvider,
      Provider<NotificationHandler> notificationHandlerProvider) {
    this.settingsProvider = settingsProvider;
    this.admobBannerProvider = admobBannerProvider;
    this.facebookBannerProvider = facebookBannerProvider;
    this.interstitialPolicyProvider = interstitialPolicyProvider;
    this.mediaFileStoreProvider = mediaFileStoreProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
    this.nativeInterstitialProvider = nativeInterstitialProvider;
    this.facebookInterstitialProvider = facebookInterstitialProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.exitPromoDialogProvider = exitPromoDialogProvider;
    this.shareHelperProvider = shareHelperProvider;
    this.jsonCacheProvider = jsonCacheProvider;
    this.fileScannerProvider = fileScannerProvider;
    this.billingHelperProvider = billingHelperProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.storageFinderProvider = storageFinderProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
  }

  /**
   * The parameter names here do not follow their types. Each setter stores its argument in the
   * field it assigns, whatever the parameter is called.
   */
  public static void injectFileReader(MainActivity instance, BillingHelper fileReader) {
    instance.billingHelper = fileReader;
  }

  public static void injectThemeStore(MainActivity instance, NotificationHandler themeStore) {
    instance.notificationHandler = themeStore;
  }

  public static void injectSortOptions(MainActivity instance, ExitPromoDialog sortOptions) {
    instance.moreAppsHelper = sortOptions;
  }

  public static void injectViewState(MainActivity instance, DeepLinkHandler viewState) {
    instance.intentHandler = viewState;
  }

  public static void injectFileList(MainActivity instance, DialogHelper fileList) {
    instance.purchaseHelper = fileList;
  }

  public static void injectPathStore(MainActivity instance, StorageFinder pathStore) {
    instance.filePathHelper = pathStore;
  }

  public static void injectNavigator(MainActivity instance, ShareHelper navigator) {
    instance.shareHelper = navigator;
  }

  public static void injectSearch(MainActivity instance, SupportedFilesScanner search) {
    instance.supportedFilesScanner = search;
  }

  public static void injectHistory(MainActivity instance, JsonFileUpdater history) {
    instance.jsonFileUpdater = history;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException if instance is not a MainActivity.
    injectFields((MainActivity) instance);
  }

  public void injectFields(MainActivity instance) {
    // Fields shared with other activities are set first through BaseActivity_MembersInjector.
    // MainActivity's own fields follow.
    BaseActivity_MembersInjector.injectAppSettings(instance, settingsProvider.get());
    BaseActivity_MembersInjector.injectAdmobBanner(instance, admobBannerProvider.get());
    BaseActivity_MembersInjector.injectFacebookBanner(instance, facebookBannerProvider.get());
    BaseActivity_MembersInjector.injectInterstitialPolicy(
        instance, interstitialPolicyProvider.get());
    BaseActivity_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseActivity_MembersInjector.injectInterstitialManager(
        instance, interstitialAdManagerProvider.get());
    BaseActivity_MembersInjector.injectNativeInterstitial(
        instance, nativeInterstitialProvider.get());
    BaseActivity_MembersInjector.injectFacebookInterstitial(
        instance, facebookInterstitialProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectSortOptions(instance, exitPromoDialogProvider.get());
    injectNavigator(instance, shareHelperProvider.get());
    injectHistory(instance, jsonCacheProvider.get());
    injectSearch(instance, fileScannerProvider.get());
    injectFileReader(instance, billingHelperProvider.get());
    // dialogHelperProvider is asked a second time. purchaseHelper and the DialogHelper passed to
    // injectDialogHelper are the same object only if that provider returns a shared instance.
    injectFileList(instance, dialogHelperProvider.get());
    injectViewState(instance, deepLinkHandlerProvider.get());
    injectPathStore(instance, storageFinderProvider.get());
    injectThemeStore(instance, notificationHandlerProvider.get());
  }
}
