/*
 * Injects a MainActivity from eighteen providers that are held from construction. injectMembers
 * casts its argument and calls injectFields. That method sets ten fields through
 * BaseActivity_MembersInjector and nine through this class's static setters, reading one provider
 * value for each assignment; dialogHelperProvider serves two of them. Several setters write fields
 * whose names differ from their types: moreAppsHelper receives an ExitPromoDialog, intentHandler a
 * DeepLinkHandler, purchaseHelper a DialogHelper and filePathHelper a StorageFinder. Nothing is
 * cached here, so each injectFields call asks every provider again.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.activities.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MainActivity's injectable fields from the providers held here. Each provider is asked once
 * per field, in the order used by injectFields.
 */
public final class MainActivity_MembersInjector implements MembersInjector {
  /**
   * Providers are stored without a null check, so a null provider throws NullPointerException only
   * when injectFields reaches it.
   */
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
  private Provider<JsonFileUpdater> jsonFileUpdaterProvider;
  private Provider<SupportedFilesScanner> supportedFilesScannerProvider;
  private Provider<BillingHelper> billingHelperProvider;
  private Provider<DeepLinkHandler> deepLinkHandlerProvider;
  private Provider<StorageFinder> storageFinderProvider;
  private Provider<NotificationHandler> notificationHandlerProvider;

  /**
   * Every parameter has a distinct Provider type, so arguments passed in the wrong order fail to
   * compile instead of filling the wrong field.
   */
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
      Provider<JsonFileUpdater> jsonFileUpdaterProvider, Provider<SupportedFilesScanner> supportedFilesScannerProvider,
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
    this.jsonFileUpdaterProvider = jsonFileUpdaterProvider;
    this.supportedFilesScannerProvider = supportedFilesScannerProvider;
    this.billingHelperProvider = billingHelperProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.storageFinderProvider = storageFinderProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
  }

  /**
   * Each setter stores its argument in the field it is named after.
   */
  public static void injectBillingHelper(MainActivity instance, BillingHelper billingHelper) {
    instance.billingHelper = billingHelper;
  }

  public static void injectNotificationHandler(MainActivity instance, NotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }

  /**
   * The parameter is an ExitPromoDialog even though the setter and the field are named
   * moreAppsHelper. injectFields supplies it from exitPromoDialogProvider.
   */
  public static void injectMoreAppsHelper(MainActivity instance, ExitPromoDialog exitPromoDialog) {
    instance.moreAppsHelper = exitPromoDialog;
  }

  /**
   * The intentHandler field receives a DeepLinkHandler, supplied from deepLinkHandlerProvider.
   */
  public static void injectIntentHandler(MainActivity instance, DeepLinkHandler deepLinkHandler) {
    instance.intentHandler = deepLinkHandler;
  }

  /**
   * purchaseHelper is typed as DialogHelper here, and its value comes from the same provider as
   * BaseActivity's dialog helper.
   */
  public static void injectPurchaseHelper(MainActivity instance, DialogHelper dialogHelper) {
    instance.purchaseHelper = dialogHelper;
  }

  /**
   * filePathHelper takes a StorageFinder from storageFinderProvider.
   */
  public static void injectFilePathHelper(MainActivity instance, StorageFinder storageFinder) {
    instance.filePathHelper = storageFinder;
  }

  public static void injectShareHelper(MainActivity instance, ShareHelper shareHelper) {
    instance.shareHelper = shareHelper;
  }

  public static void injectSupportedFilesScanner(MainActivity instance, SupportedFilesScanner supportedFilesScanner) {
    instance.supportedFilesScanner = supportedFilesScanner;
  }

  public static void injectJsonFileUpdater(MainActivity instance, JsonFileUpdater jsonFileUpdater) {
    instance.jsonFileUpdater = jsonFileUpdater;
  }

  /**
   * The raw MembersInjector type is why the parameter is Object and a cast is needed.
   */
  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException if instance is not a MainActivity.
    injectFields((MainActivity) instance);
  }

  /**
   * Every provider's get runs inside this call, in the order below. If one throws, fields set
   * before it keep their new values and fields after it keep whatever they held before.
   */
  public void injectFields(MainActivity instance) {
    // Fields shared with other activities are set first through BaseActivity_MembersInjector.
    // MainActivity's own fields follow.
    BaseActivity_MembersInjector.injectAppSettings(instance, settingsProvider.get());
    BaseActivity_MembersInjector.injectAdmobBanner(instance, admobBannerProvider.get());
    BaseActivity_MembersInjector.injectFacebookBanner(instance, facebookBannerProvider.get());
    // BaseActivity receives whatever interstitialPolicyProvider returns; whether other injectors
    // get the same object depends only on that provider.
    BaseActivity_MembersInjector.injectInterstitialPolicy(
        instance, interstitialPolicyProvider.get());
    BaseActivity_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    // interstitialManager, nativeInterstitial and facebookInterstitial are three separate fields
    // with separate providers, and setting one does not set the others.
    BaseActivity_MembersInjector.injectInterstitialManager(
        instance, interstitialAdManagerProvider.get());
    BaseActivity_MembersInjector.injectNativeInterstitial(
        instance, nativeInterstitialProvider.get());
    BaseActivity_MembersInjector.injectFacebookInterstitial(
        instance, facebookInterstitialProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    // From here on the setters belong to this class. Because they are static, other code can set
    // the same fields without going through this injector.
    injectMoreAppsHelper(instance, exitPromoDialogProvider.get());
    injectShareHelper(instance, shareHelperProvider.get());
    injectJsonFileUpdater(instance, jsonFileUpdaterProvider.get());
    injectSupportedFilesScanner(instance, supportedFilesScannerProvider.get());
    injectBillingHelper(instance, billingHelperProvider.get());
    // dialogHelperProvider is asked a second time. purchaseHelper and the DialogHelper passed to
    // injectDialogHelper are the same object only if that provider returns a shared instance.
    injectPurchaseHelper(instance, dialogHelperProvider.get());
    injectIntentHandler(instance, deepLinkHandlerProvider.get());
    injectFilePathHelper(instance, storageFinderProvider.get());
    // This is the last field set; when it returns, all nineteen assignments have been made.
    injectNotificationHandler(instance, notificationHandlerProvider.get());
  }
}
