/*
 * Implements AppComponent by turning an AppModule into one Provider per dependency and then
 * setting those dependencies on objects that were built elsewhere. Builder.module stores the
 * module, build() checks it, and the private constructor runs initialize(), which wraps each
 * module factory in SingleInstanceProvider.of and stores the result in a field; a few factories
 * also receive providers assigned before them. Each public inject overload passes its argument to
 * a private injectX method. That method calls one MembersInjector setter per member with the value
 * of provider.get() read at that moment, then returns the instance, which the overloads ignore.
 * The provider fields are written only during construction and only read after it.
 */
package unnamed;

import android.content.res.Resources;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.activities.MainActivity;
import com.mibenor.sourcecodeviewer.activities.MatchingFilesActivity;
import com.mibenor.sourcecodeviewer.activities.PermissionActivity;
import com.mibenor.sourcecodeviewer.activities.SplashActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.helpers.views.FileInfoView;
import com.mibenor.sourcecodeviewer.internalstorage.FileChooserActivity;
import com.mibenor.sourcecodeviewer.notifications.service.ViewerMessageListenerService;
import com.mibenor.sourcecodeviewer.recycleviews.MatchingFilesGridRecycler;
import com.mibenor.sourcecodeviewer.recycleviews.SupportedFilesGridRecycler;
import com.mibenor.sourcecodeviewer.showpdf.activities.PdfContentViewActivity;
import com.mibenor.sourcecodeviewer.showpdf.recycleviews.ConvertedPdfFilesGridRecycler;
import com.mibenor.sourcecodeviewer.showpdf.recycleviews.PdfRootFolderGridRecycler;
import com.mibenor.sourcecodeviewer.sourcecode.SourceCodeActivity;

import javax.inject.Provider;

public final class AppComponent2 implements AppComponent {

  /**
   * Assigned first, from the module alone. The appSettingsProvider, resourcesProvider and
   * androidIdProvider factories are built from it, and PdfPageRenderer receives its value as the
   * app context.
   */
  private Provider<AppClass> appClassProvider;

  /**
   * Built from the module plus appClassProvider, so its assignment has to come after that field's.
   * Its value goes into many slots under different names, such as AdPrefs, Preferences, Tracker,
   * PurchaseStatePrefs and GsonUtil, as well as AppSettings.
   */
  private Provider<AppSettings> appSettingsProvider;

  /**
   * Depends only on the module. Activities, fragments, ad managers and helpers all receive its
   * value, sometimes under names such as TaskProvider, RecyclerStore, PageStore or Navigator.
   */
  private Provider<MediaFileStore> mediaFileStoreProvider;

  /**
   * Depends only on the module. Besides DialogHelper setters, it fills slots named DialogUtils,
   * DialogBuilder and EventTracker.
   */
  private Provider<DialogHelper> dialogHelperProvider;

  /**
   * Depends only on the module. MainActivity receives it as FilePathHelper, MatchingFilesFragment
   * as FolderProvider and SupportedFilesScanner as Storage; FeedbackHelper takes it under its own
   * name.
   */
  private Provider<StorageFinder> storageFinderProvider;

  /**
   * Depends only on the module and is read by most injection methods. It also arrives under other
   * names: BillingPrefs in BillingHelper, Settings in PdfPageRenderer, RemoteValues in FileScanner
   * and FeatureHost, StorageConfig in JsonFileUpdater, and AppSettings in RecentFilesFragment.
   */
  private Provider<RemoteConfigReader> remoteConfigReaderProvider;

  /**
   * Depends only on the module. It is read for RecentFilesManager, BillingHelper (as
   * PurchaseStore), MediaFileStore, and AssetJsonLoader (as JsonMapper), and nowhere else.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Depends only on the module. Besides the BaseActivity block, SplashActivity receives it as
   * BannerAds, MatchingFilesFragment as EventHelper, and PdfPagerFragment under its own name.
   */
  private Provider<AdmobBannerManager> admobBannerManagerProvider;

  /**
   * Read only inside the ten-call BaseActivity block that each activity injection method repeats.
   */
  private Provider<FacebookBannerManager> facebookBannerManagerProvider;

  /**
   * Like facebookBannerManagerProvider, it is read only inside the repeated BaseActivity block.
   */
  private Provider<InterstitialAdPolicy> interstitialAdPolicyProvider;

  /**
   * Read in the BaseActivity block and once more for SupportedFilesFragment's own
   * InterstitialAdManager setter.
   */
  private Provider<InterstitialAdManager> interstitialAdManagerProvider;

  /**
   * Read in the BaseActivity block. It is read again for the own setters of MatchingFilesActivity
   * and PdfContentViewActivity, for PdfPagerFragment as AdManager, and for AdBannerController as
   * AdManager.
   */
  private Provider<NativeInterstitialAdManager> nativeInterstitialAdManagerProvider;

  /**
   * Read in the BaseActivity block and by InterstitialAdManager's own setter.
   */
  private Provider<FacebookInterstitialManager> facebookInterstitialManagerProvider;

  /**
   * Depends only on the module. It goes to MainActivity as MoreAppsHelper and to
   * SupportedFilesFragment and BackPressHandler under its own name.
   */
  private Provider<ExitPromoDialog> exitPromoDialogProvider;

  /**
   * Given to MainActivity, FileInfoView, and PdfPagerFragment, where it fills the
   * FileActionHandler slot.
   */
  private Provider<ShareHelper> shareHelperProvider;

  /**
   * Read only for MainActivity and ConfigInitializer.
   */
  private Provider<JsonFileUpdater> jsonFileUpdaterProvider;

  /**
   * Given to MainActivity, FileChooserActivity (FileTypeRepository), SupportedFilesGridRecycler
   * (ViewProvider), both file-list fragments (FileRepository), PdfFolderFragment (PdfFileManager)
   * and DeepLinkHandler.
   */
  private Provider<SupportedFilesScanner> supportedFilesScannerProvider;

  /**
   * Read for MainActivity, CampaignDialog, and FeatureHost, where it fills the AdConfig slot.
   */
  private Provider<BillingHelper> billingHelperProvider;

  /**
   * Given to MainActivity as IntentHandler and to SourceCodeActivity under its own name.
   */
  private Provider<DeepLinkHandler> deepLinkHandlerProvider;

  /**
   * Read only for MainActivity and ViewerMessageListenerService.
   */
  private Provider<NotificationHandler> notificationHandlerProvider;

  /**
   * Depends only on the module and appears under many slot names. These include PermissionHelper,
   * FileTypeDetector, FolderInfo, ImageSaver, StorageHelper and FileStorage, besides plain
   * FileUtils setters.
   */
  private Provider<FileUtils> fileUtilsProvider;

  /**
   * Given to FileChooserActivity, SourceCodeActivity and DeepLinkHandler, and to both grid
   * recyclers as CacheProvider.
   */
  private Provider<FileNavigator> fileNavigatorProvider;

  /**
   * Read only by PermissionActivity and SplashActivity, the two injection methods that skip the
   * BaseActivity block.
   */
  private Provider<SplashBannerManager> splashBannerManagerProvider;

  /**
   * Built by JsonParserFactory. It fills the JsonParser slot of each BaseAds-family method and of
   * AdModelProvider, ExitPromoDialog's GsonUtil slot, and SupportedFilesScanner's ConfigLoader
   * slot.
   */
  private Provider<AssetJsonLoader> assetJsonLoaderProvider;

  /**
   * Depends only on the module and has a single reader, the StatusHelper slot of
   * MatchingFilesFragment.
   */
  private Provider<AdBannerManager> adBannerManagerProvider;

  /**
   * Given to MatchingFilesGridRecycler as FilesDirProvider and to FileScanner and FileNavigator as
   * RecentFilesRepo.
   */
  private Provider<RecentFilesManager> recentFilesManagerProvider;

  /**
   * Supplies the FirebaseDatabase handle that FirebaseDatabaseFactory builds from the module.
   */
  private Provider<FirebaseDatabase> firebaseDatabaseProvider;

  /**
   * Supplies the ConfigInitializer from the module. Whether that object's own members are set
   * depends on inject(ConfigInitializer) being called for it.
   */
  private Provider<ConfigInitializer> configInitializerProvider;

  /**
   * Given to SupportedFilesGridRecycler as DataProvider and to CampaignDialog under its own name.
   */
  private Provider<PlayStoreLauncher> playStoreLauncherProvider;

  /**
   * Read only for SourceCodeActivity and SupportedFilesFragment.
   */
  private Provider<RewardAdManager> rewardAdManagerProvider;

  /**
   * Has exactly one reader, SourceCodeActivity's setFeatureHost.
   */
  private Provider<FeatureHost> featureHostProvider;

  /**
   * Read only while injecting BillingHelper.
   */
  private Provider<SubscriptionManager> subscriptionManagerProvider;

  /**
   * Read only while injecting NotificationHandler.
   */
  private Provider<CampaignDialog> campaignDialogProvider;

  /**
   * Built from the module plus appClassProvider. Its value goes only to CampaignDialog and
   * NotificationHandler.
   */
  private Provider<Resources> resourcesProvider;

  /**
   * A String provider built from appClassProvider. Its only reader is Md5HashFactory in
   * initialize(); no injection method reads it.
   */
  private Provider<String> androidIdProvider;

  /**
   * A String provider built from androidIdProvider. Only AdRequestFactory reads it, so it is the
   * middle link of the AdRequest chain.
   */
  private Provider<String> md5HashProvider;

  /**
   * Built from md5HashProvider. It is read only by the five BaseAds-family injection methods:
   * InterstitialAdManager, AdmobBannerManager, BaseAds, AdBannerManager and RewardAdManager.
   */
  private Provider<AdRequest> adRequestProvider;

  /**
   * Depends only on the module and is read by exactly the same five BaseAds-family methods as
   * adRequestProvider.
   */
  private Provider<AdModelProvider> adModelProviderProvider;

  /**
   * Read only by MatchingFilesFragment and RecentFilesFragment, each through a FileSearcher
   * setter.
   */
  private Provider<FileScanner> fileScannerProvider;

  /**
   * Private, so an instance can only come from Builder.build(), which has already rejected a
   * missing module. Every provider field is assigned here, before any inject call can reach it.
   */
  private AppComponent2(Builder builder) {
    initialize(builder);
  }

  /**
   * Starting point for callers: call module(...) and then build(). Calling build() without a
   * module throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field once. Order matters only where a factory takes another provider:
   * that field must already be assigned, because a field read before its own assignment is still
   * null and would be handed to the factory as null. Factories that take only builder.module can
   * be reordered freely.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Goes first because the AppSettings, Resources and AndroidId factories below read this field.
    this.appClassProvider = SingleInstanceProvider.of(AppClassFactory.create(builder.module));

    // The factory receives the provider, not its value, so the app object is obtained whenever
    // AppSettingsFactory calls get() on it, not at this line.
    this.appSettingsProvider =
        SingleInstanceProvider.of(AppSettingsFactory.create(builder.module, appClassProvider));

    this.mediaFileStoreProvider =
        SingleInstanceProvider.of(FileStoreFactory.create(builder.module));

    this.dialogHelperProvider =
        SingleInstanceProvider.of(DialogHelperFactory.create(builder.module));

    this.storageFinderProvider =
        SingleInstanceProvider.of(StorageFinderFactory.create(builder.module));

    this.remoteConfigReaderProvider =
        SingleInstanceProvider.of(RemoteConfigReaderFactory.create(builder.module));

    this.gsonProvider = SingleInstanceProvider.of(GsonFactory.create(builder.module));

    this.admobBannerManagerProvider =
        SingleInstanceProvider.of(AdmobBannerManagerFactory.create(builder.module));

    this.facebookBannerManagerProvider =
        SingleInstanceProvider.of(FacebookBannerManagerFactory.create(builder.module));

    this.interstitialAdPolicyProvider =
        SingleInstanceProvider.of(InterstitialAdPolicyFactory.create(builder.module));

    this.interstitialAdManagerProvider =
        SingleInstanceProvider.of(InterstitialAdManagerFactory.create(builder.module));

    this.nativeInterstitialAdManagerProvider =
        SingleInstanceProvider.of(NativeInterstitialAdManagerFactory.create(builder.module));

    this.facebookInterstitialManagerProvider =
        SingleInstanceProvider.of(FacebookInterstitialManagerFactory.create(builder.module));

    this.exitPromoDialogProvider =
        SingleInstanceProvider.of(ExitPromoDialogFactory.create(builder.module));

    this.shareHelperProvider =
        SingleInstanceProvider.of(ShareHelperFactory.create(builder.module));

    this.jsonFileUpdaterProvider =
        SingleInstanceProvider.of(JsonFileUpdaterFactory.create(builder.module));

    this.supportedFilesScannerProvider =
        SingleInstanceProvider.of(SupportedFilesScannerFactory.create(builder.module));

    this.billingHelperProvider =
        SingleInstanceProvider.of(BillingHelperFactory.create(builder.module));

    this.deepLinkHandlerProvider =
        SingleInstanceProvider.of(DeepLinkHandlerFactory.create(builder.module));

    this.notificationHandlerProvider =
        SingleInstanceProvider.of(NotificationHandlerFactory.create(builder.module));

    this.fileUtilsProvider = SingleInstanceProvider.of(FileUtilsFactory.create(builder.module));

    this.fileNavigatorProvider =
        SingleInstanceProvider.of(FileNavigatorFactory.create(builder.module));

    this.splashBannerManagerProvider =
        SingleInstanceProvider.of(SplashBannerManagerFactory.create(builder.module));

    // The factory named JsonParserFactory produces the AssetJsonLoader that this field holds.
    this.assetJsonLoaderProvider =
        SingleInstanceProvider.of(JsonParserFactory.create(builder.module));

    this.adBannerManagerProvider =
        SingleInstanceProvider.of(AdBannerManagerFactory.create(builder.module));

    this.recentFilesManagerProvider =
        SingleInstanceProvider.of(RecentFilesManagerFactory.create(builder.module));

    this.firebaseDatabaseProvider =
        SingleInstanceProvider.of(FirebaseDatabaseFactory.create(builder.module));

    this.configInitializerProvider =
        SingleInstanceProvider.of(ConfigInitializerFactory.create(builder.module));

    this.playStoreLauncherProvider =
        SingleInstanceProvider.of(PlayStoreLauncherFactory.create(builder.module));

    this.rewardAdManagerProvider =
        SingleInstanceProvider.of(RewardAdManagerFactory.create(builder.module));

    this.featureHostProvider =
        SingleInstanceProvider.of(FeatureHostFactory.create(builder.module));

    this.subscriptionManagerProvider =
        SingleInstanceProvider.of(SubscriptionManagerFactory.create(builder.module));

    this.campaignDialogProvider =
        SingleInstanceProvider.of(CampaignDialogFactory.create(builder.module));

    // Like appSettingsProvider, this must follow the appClassProvider assignment.
    this.resourcesProvider =
        SingleInstanceProvider.of(ResourcesProviderFactory.create(builder.module, appClassProvider));

    // Starts the chain appClassProvider to androidIdProvider to md5HashProvider to
    // adRequestProvider. Each link reads the field assigned just before it.
    this.androidIdProvider =
        SingleInstanceProvider.of(AndroidIdFactory.create(builder.module, appClassProvider));

    // Must stay after androidIdProvider is assigned, or Md5HashFactory would receive null.
    this.md5HashProvider =
        SingleInstanceProvider.of(Md5HashFactory.create(builder.module, androidIdProvider));

    // Moving this above the md5HashProvider assignment would pass a null provider into
    // AdRequestFactory.
    this.adRequestProvider =
        SingleInstanceProvider.of(AdRequestFactory.create(builder.module, md5HashProvider));

    this.adModelProviderProvider =
        SingleInstanceProvider.of(AdModelProviderFactory.create(builder.module));

    this.fileScannerProvider = SingleInstanceProvider.of(FileScannerFactory.create(builder.module));
  }

  /**
   * Sets the ten BaseActivity members. The methods for MainActivity, MatchingFilesActivity,
   * FileChooserActivity, PdfContentViewActivity and SourceCodeActivity copy these same ten calls
   * instead of calling this method. A new base member therefore has to be added in all six places.
   * Every value is read from its provider at the moment of the call.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseActivity_MembersInjector.injectAdmobBanner(instance, admobBannerManagerProvider.get());
    BaseActivity_MembersInjector.injectFacebookBanner(
        instance, facebookBannerManagerProvider.get());
    BaseActivity_MembersInjector.injectInterstitialPolicy(
        instance, interstitialAdPolicyProvider.get());
    BaseActivity_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigReaderProvider.get());
    BaseActivity_MembersInjector.injectInterstitialManager(
        instance, interstitialAdManagerProvider.get());
    BaseActivity_MembersInjector.injectNativeInterstitial(
        instance, nativeInterstitialAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFacebookInterstitial(
        instance, facebookInterstitialManagerProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    return instance;
  }

  /**
   * Base members first, then the MainActivity-specific ones. dialogHelperProvider feeds both
   * injectDialogHelper and injectPurchaseHelper.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    // These ten calls must be kept identical to those in injectBaseActivity, which this method
    // does not call.
    BaseActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseActivity_MembersInjector.injectAdmobBanner(instance, admobBannerManagerProvider.get());
    BaseActivity_MembersInjector.injectFacebookBanner(
        instance, facebookBannerManagerProvider.get());
    BaseActivity_MembersInjector.injectInterstitialPolicy(
        instance, interstitialAdPolicyProvider.get());
    BaseActivity_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigReaderProvider.get());
    BaseActivity_MembersInjector.injectInterstitialManager(
        instance, interstitialAdManagerProvider.get());
    BaseActivity_MembersInjector.injectNativeInterstitial(
        instance, nativeInterstitialAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFacebookInterstitial(
        instance, facebookInterstitialManagerProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    // Nine MainActivity setters follow. storageFinderProvider fills FilePathHelper, and
    // deepLinkHandlerProvider fills IntentHandler.
    MainActivity_MembersInjector.injectMoreAppsHelper(instance, exitPromoDialogProvider.get());
    MainActivity_MembersInjector.injectShareHelper(instance, shareHelperProvider.get());
    MainActivity_MembersInjector.injectJsonFileUpdater(instance, jsonFileUpdaterProvider.get());
    MainActivity_MembersInjector.injectSupportedFilesScanner(instance, supportedFilesScannerProvider.get());
    MainActivity_MembersInjector.injectBillingHelper(instance, billingHelperProvider.get());
    MainActivity_MembersInjector.injectPurchaseHelper(instance, dialogHelperProvider.get());
    MainActivity_MembersInjector.injectIntentHandler(instance, deepLinkHandlerProvider.get());
    MainActivity_MembersInjector.injectFilePathHelper(instance, storageFinderProvider.get());
    MainActivity_MembersInjector.injectNotificationHandler(instance, notificationHandlerProvider.get());
    return instance;
  }

  /**
   * The ten base calls, then one activity-specific setter. nativeInterstitialAdManagerProvider is
   * read twice, once for the base NativeInterstitial slot and once for this activity's own slot.
   */
  private MatchingFilesActivity injectMatchingFilesActivity(MatchingFilesActivity instance) {
    BaseActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseActivity_MembersInjector.injectAdmobBanner(instance, admobBannerManagerProvider.get());
    BaseActivity_MembersInjector.injectFacebookBanner(
        instance, facebookBannerManagerProvider.get());
    BaseActivity_MembersInjector.injectInterstitialPolicy(
        instance, interstitialAdPolicyProvider.get());
    BaseActivity_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigReaderProvider.get());
    BaseActivity_MembersInjector.injectInterstitialManager(
        instance, interstitialAdManagerProvider.get());
    BaseActivity_MembersInjector.injectNativeInterstitial(
        instance, nativeInterstitialAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFacebookInterstitial(
        instance, facebookInterstitialManagerProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    MatchingFilesActivity_MembersInjector.injectNativeInterstitialAdManager(
        instance, nativeInterstitialAdManagerProvider.get());
    return instance;
  }

  /**
   * Does not use the BaseActivity block. It sets four members through PermissionActivity's own
   * injector, and SplashBannerManager is its only ad-related value.
   */
  private PermissionActivity injectPermissionActivity(PermissionActivity instance) {
    PermissionActivity_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    PermissionActivity_MembersInjector.injectSettings(instance, appSettingsProvider.get());
    PermissionActivity_MembersInjector.injectSplashBannerManager(
        instance, splashBannerManagerProvider.get());
    PermissionActivity_MembersInjector.injectRemoteConfigReader(
        instance, remoteConfigReaderProvider.get());
    return instance;
  }

  /**
   * Also skips the BaseActivity block. Five members, with the AdmobBannerManager going into the
   * BannerAds slot.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectRemoteConfigReader(
        instance, remoteConfigReaderProvider.get());
    SplashActivity_MembersInjector.injectSettings(instance, appSettingsProvider.get());
    SplashActivity_MembersInjector.injectSplashBannerManager(
        instance, splashBannerManagerProvider.get());
    SplashActivity_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    SplashActivity_MembersInjector.injectBannerAds(instance, admobBannerManagerProvider.get());
    return instance;
  }

  /**
   * Four members, none of them ad-related: DialogHelper, AppSettings, FileUtils and ShareHelper.
   */
  private FileInfoView injectFileInfoView(FileInfoView instance) {
    FileInfoView_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    FileInfoView_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    FileInfoView_MembersInjector.injectFileUtils(instance, fileUtilsProvider.get());
    FileInfoView_MembersInjector.injectShareHelper(instance, shareHelperProvider.get());
    return instance;
  }

  /**
   * The ten base calls, then four own setters. MediaFileStore is read a second time for
   * FileChooserActivity's own slot, and the SupportedFilesScanner fills FileTypeRepository.
   */
  private FileChooserActivity injectFileChooserActivity(FileChooserActivity instance) {
    BaseActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseActivity_MembersInjector.injectAdmobBanner(instance, admobBannerManagerProvider.get());
    BaseActivity_MembersInjector.injectFacebookBanner(
        instance, facebookBannerManagerProvider.get());
    BaseActivity_MembersInjector.injectInterstitialPolicy(
        instance, interstitialAdPolicyProvider.get());
    BaseActivity_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigReaderProvider.get());
    BaseActivity_MembersInjector.injectInterstitialManager(
        instance, interstitialAdManagerProvider.get());
    BaseActivity_MembersInjector.injectNativeInterstitial(
        instance, nativeInterstitialAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFacebookInterstitial(
        instance, facebookInterstitialManagerProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    FileChooserActivity_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    FileChooserActivity_MembersInjector.injectFileUtils(instance, fileUtilsProvider.get());
    FileChooserActivity_MembersInjector.injectFileTypeRepository(instance, supportedFilesScannerProvider.get());
    FileChooserActivity_MembersInjector.injectFileNavigator(instance, fileNavigatorProvider.get());
    return instance;
  }

  /**
   * Two members only. The NotificationHandler comes from notificationHandlerProvider, the same one
   * MainActivity reads.
   */
  private ViewerMessageListenerService injectViewerMessageListenerService(
      ViewerMessageListenerService instance) {
    ViewerMessageListenerService_MembersInjector.injectAppSettings(
        instance, appSettingsProvider.get());
    ViewerMessageListenerService_MembersInjector.injectNotificationHandler(
        instance, notificationHandlerProvider.get());
    return instance;
  }

  /**
   * The four slot names differ from the types that fill them. In order, the slots receive
   * MediaFileStore, RecentFilesManager, AppSettings and FileNavigator.
   */
  private MatchingFilesGridRecycler injectMatchingFilesGridRecycler(
      MatchingFilesGridRecycler instance) {
    MatchingFilesGridRecycler_MembersInjector.injectTaskProvider(
        instance, mediaFileStoreProvider.get());
    MatchingFilesGridRecycler_MembersInjector.injectFilesDirProvider(
        instance, recentFilesManagerProvider.get());
    MatchingFilesGridRecycler_MembersInjector.injectGsonUtil(instance, appSettingsProvider.get());
    MatchingFilesGridRecycler_MembersInjector.injectCacheProvider(
        instance, fileNavigatorProvider.get());
    return instance;
  }

  /**
   * Five members, again under other names. TaskProvider gets the MediaFileStore, DataProvider the
   * PlayStoreLauncher, ViewProvider the SupportedFilesScanner and CacheProvider the FileNavigator.
   */
  private SupportedFilesGridRecycler injectSupportedFilesGridRecycler(
      SupportedFilesGridRecycler instance) {
    SupportedFilesGridRecycler_MembersInjector.injectTaskProvider(
        instance, mediaFileStoreProvider.get());
    SupportedFilesGridRecycler_MembersInjector.injectDialogUtils(instance, dialogHelperProvider.get());
    SupportedFilesGridRecycler_MembersInjector.injectDataProvider(
        instance, playStoreLauncherProvider.get());
    SupportedFilesGridRecycler_MembersInjector.injectViewProvider(instance, supportedFilesScannerProvider.get());
    SupportedFilesGridRecycler_MembersInjector.injectCacheProvider(instance, fileNavigatorProvider.get());
    return instance;
  }

  /**
   * Same shape as injectMatchingFilesActivity: the ten base calls plus a second read of
   * nativeInterstitialAdManagerProvider for the activity's own slot.
   */
  private PdfContentViewActivity injectPdfContentViewActivity(PdfContentViewActivity instance) {
    BaseActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseActivity_MembersInjector.injectAdmobBanner(instance, admobBannerManagerProvider.get());
    BaseActivity_MembersInjector.injectFacebookBanner(
        instance, facebookBannerManagerProvider.get());
    BaseActivity_MembersInjector.injectInterstitialPolicy(
        instance, interstitialAdPolicyProvider.get());
    BaseActivity_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigReaderProvider.get());
    BaseActivity_MembersInjector.injectInterstitialManager(
        instance, interstitialAdManagerProvider.get());
    BaseActivity_MembersInjector.injectNativeInterstitial(
        instance, nativeInterstitialAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFacebookInterstitial(
        instance, facebookInterstitialManagerProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    PdfContentViewActivity_MembersInjector.injectNativeInterstitialAdManager(
        instance, nativeInterstitialAdManagerProvider.get());
    return instance;
  }

  /**
   * A single member: the MediaFileStore, set as RecyclerStore.
   */
  private ConvertedPdfFilesGridRecycler injectConvertedPdfFilesGridRecycler(
      ConvertedPdfFilesGridRecycler instance) {
    ConvertedPdfFilesGridRecycler_MembersInjector.injectRecyclerStore(
        instance, mediaFileStoreProvider.get());
    return instance;
  }

  /**
   * The ten base calls, then six SourceCodeActivity setters. dialogHelperProvider is read twice,
   * for the base DialogHelper slot and again for setDialogHelper.
   */
  private SourceCodeActivity injectSourceCodeActivity(SourceCodeActivity instance) {
    BaseActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseActivity_MembersInjector.injectAdmobBanner(instance, admobBannerManagerProvider.get());
    BaseActivity_MembersInjector.injectFacebookBanner(
        instance, facebookBannerManagerProvider.get());
    BaseActivity_MembersInjector.injectInterstitialPolicy(
        instance, interstitialAdPolicyProvider.get());
    BaseActivity_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigReaderProvider.get());
    BaseActivity_MembersInjector.injectInterstitialManager(
        instance, interstitialAdManagerProvider.get());
    BaseActivity_MembersInjector.injectNativeInterstitial(
        instance, nativeInterstitialAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFacebookInterstitial(
        instance, facebookInterstitialManagerProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    SourceCodeActivity_MembersInjector.setDialogHelper(instance, dialogHelperProvider.get());
    SourceCodeActivity_MembersInjector.setFileNavigator(instance, fileNavigatorProvider.get());
    SourceCodeActivity_MembersInjector.setFeatureHost(instance, featureHostProvider.get());
    SourceCodeActivity_MembersInjector.setRewardAdManager(instance, rewardAdManagerProvider.get());
    SourceCodeActivity_MembersInjector.setDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    SourceCodeActivity_MembersInjector.setFileUtils(instance, fileUtilsProvider.get());
    return instance;
  }

  /**
   * The seven BaseAds_MembersInjector calls here are repeated in each BaseAds-family method of
   * this class. This method then adds the FacebookInterstitialManager.
   */
  private InterstitialAdManager injectInterstitialAdManager(InterstitialAdManager instance) {
    BaseAds_MembersInjector.injectAdRequest(instance, adRequestProvider.get());
    BaseAds_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseAds_MembersInjector.injectAdPrefs(instance, appSettingsProvider.get());
    BaseAds_MembersInjector.injectRemoteConfig(instance, remoteConfigReaderProvider.get());
    BaseAds_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseAds_MembersInjector.injectAdModelProvider(instance, adModelProviderProvider.get());
    BaseAds_MembersInjector.injectJsonParser(instance, assetJsonLoaderProvider.get());
    InterstitialAdManager_MembersInjector.injectFacebookInterstitialManager(
        instance, facebookInterstitialManagerProvider.get());
    return instance;
  }

  /**
   * Sets exactly the seven BaseAds members and nothing more, so its body matches injectBaseAds
   * line for line.
   */
  private AdmobBannerManager injectAdmobBannerManager(AdmobBannerManager instance) {
    BaseAds_MembersInjector.injectAdRequest(instance, adRequestProvider.get());
    BaseAds_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseAds_MembersInjector.injectAdPrefs(instance, appSettingsProvider.get());
    BaseAds_MembersInjector.injectRemoteConfig(instance, remoteConfigReaderProvider.get());
    BaseAds_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseAds_MembersInjector.injectAdModelProvider(instance, adModelProviderProvider.get());
    BaseAds_MembersInjector.injectJsonParser(instance, assetJsonLoaderProvider.get());
    return instance;
  }

  /**
   * None of the BaseAds-family methods call this one. Adding a BaseAds member therefore means
   * editing injectInterstitialAdManager, injectAdmobBannerManager, injectAdBannerManager and
   * injectRewardAdManager as well.
   */
  private BaseAds injectBaseAds(BaseAds instance) {
    BaseAds_MembersInjector.injectAdRequest(instance, adRequestProvider.get());
    BaseAds_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseAds_MembersInjector.injectAdPrefs(instance, appSettingsProvider.get());
    BaseAds_MembersInjector.injectRemoteConfig(instance, remoteConfigReaderProvider.get());
    BaseAds_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseAds_MembersInjector.injectAdModelProvider(instance, adModelProviderProvider.get());
    BaseAds_MembersInjector.injectJsonParser(instance, assetJsonLoaderProvider.get());
    return instance;
  }

  /**
   * Receives only AppSettings (as AdPrefs) and the AssetJsonLoader. It gets no AdRequest, unlike
   * the BaseAds-family methods.
   */
  private AdModelProvider injectAdModelProvider(AdModelProvider instance) {
    AdModelProvider_MembersInjector.injectAdPrefs(instance, appSettingsProvider.get());
    AdModelProvider_MembersInjector.injectJsonParser(instance, assetJsonLoaderProvider.get());
    return instance;
  }

  /**
   * Two members, AdPrefs and RemoteConfig, and none of the other BaseAds setters.
   */
  private InterstitialAdPolicy injectInterstitialAdPolicy(InterstitialAdPolicy instance) {
    InterstitialAdPolicy_MembersInjector.injectAdPrefs(instance, appSettingsProvider.get());
    InterstitialAdPolicy_MembersInjector.injectRemoteConfig(
        instance, remoteConfigReaderProvider.get());
    return instance;
  }

  /**
   * The seven BaseAds calls, then remoteConfigReaderProvider is read again for
   * setRemoteConfigReader. Both slots are filled from the same provider.
   */
  private AdBannerManager injectAdBannerManager(AdBannerManager instance) {
    BaseAds_MembersInjector.injectAdRequest(instance, adRequestProvider.get());
    BaseAds_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseAds_MembersInjector.injectAdPrefs(instance, appSettingsProvider.get());
    BaseAds_MembersInjector.injectRemoteConfig(instance, remoteConfigReaderProvider.get());
    BaseAds_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseAds_MembersInjector.injectAdModelProvider(instance, adModelProviderProvider.get());
    BaseAds_MembersInjector.injectJsonParser(instance, assetJsonLoaderProvider.get());
    AdBannerManager_MembersInjector.setRemoteConfigReader(instance, remoteConfigReaderProvider.get());
    return instance;
  }

  /**
   * The seven BaseAds calls plus two own setters. These read remoteConfigReaderProvider and
   * appSettingsProvider again, the same providers already behind RemoteConfig and AdPrefs.
   */
  private RewardAdManager injectRewardAdManager(RewardAdManager instance) {
    BaseAds_MembersInjector.injectAdRequest(instance, adRequestProvider.get());
    BaseAds_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseAds_MembersInjector.injectAdPrefs(instance, appSettingsProvider.get());
    BaseAds_MembersInjector.injectRemoteConfig(instance, remoteConfigReaderProvider.get());
    BaseAds_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseAds_MembersInjector.injectAdModelProvider(instance, adModelProviderProvider.get());
    BaseAds_MembersInjector.injectJsonParser(instance, assetJsonLoaderProvider.get());
    RewardAdManager_MembersInjector.setRemoteConfigReader(instance, remoteConfigReaderProvider.get());
    RewardAdManager_MembersInjector.setUserPrefs(instance, appSettingsProvider.get());
    return instance;
  }

  /**
   * The Gson instance goes into the JsonParser slot.
   */
  private RecentFilesManager injectRecentFilesManager(RecentFilesManager instance) {
    RecentFilesManager_MembersInjector.setJsonParser(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Sets two members. No provider in this component produces a RemoteConfigUtil, so objects of
   * that type are only injected here, never supplied.
   */
  private RemoteConfigUtil injectRemoteConfigUtil(RemoteConfigUtil instance) {
    RemoteConfigUtil_MembersInjector.injectRemoteConfigReader(
        instance, remoteConfigReaderProvider.get());
    RemoteConfigUtil_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    return instance;
  }

  /**
   * The three BaseFragment setters here also open the method of each fragment below, so a new
   * base-fragment member has to be added in every one of them.
   */
  private BaseListFragment injectBaseListFragment(BaseListFragment instance) {
    BaseFragment_MembersInjector.setMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseFragment_MembersInjector.setRemoteConfigReader(instance, remoteConfigReaderProvider.get());
    BaseFragment_MembersInjector.setPreferences(instance, appSettingsProvider.get());
    return instance;
  }

  /**
   * The BaseFragment trio, then five own members. FileUtils fills the PermissionHelper slot.
   */
  private SupportedFilesFragment injectSupportedFilesFragment(SupportedFilesFragment instance) {
    BaseFragment_MembersInjector.setMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseFragment_MembersInjector.setRemoteConfigReader(instance, remoteConfigReaderProvider.get());
    BaseFragment_MembersInjector.setPreferences(instance, appSettingsProvider.get());
    SupportedFilesFragment_MembersInjector.setFileRepository(instance, supportedFilesScannerProvider.get());
    SupportedFilesFragment_MembersInjector.setInterstitialAdManager(instance, interstitialAdManagerProvider.get());
    SupportedFilesFragment_MembersInjector.setRewardAdManager(instance, rewardAdManagerProvider.get());
    SupportedFilesFragment_MembersInjector.setExitPromoDialog(instance, exitPromoDialogProvider.get());
    SupportedFilesFragment_MembersInjector.setPermissionHelper(instance, fileUtilsProvider.get());
    return instance;
  }

  /**
   * The BaseFragment trio, then six own members. The AdmobBannerManager fills EventHelper and the
   * AdBannerManager fills StatusHelper.
   */
  private MatchingFilesFragment injectMatchingFilesFragment(MatchingFilesFragment instance) {
    BaseFragment_MembersInjector.setMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseFragment_MembersInjector.setRemoteConfigReader(instance, remoteConfigReaderProvider.get());
    BaseFragment_MembersInjector.setPreferences(instance, appSettingsProvider.get());
    MatchingFilesFragment_MembersInjector.setFileSearcher(instance, fileScannerProvider.get());
    MatchingFilesFragment_MembersInjector.setFileRepository(instance, supportedFilesScannerProvider.get());
    MatchingFilesFragment_MembersInjector.setFolderProvider(instance, storageFinderProvider.get());
    MatchingFilesFragment_MembersInjector.setDialogHelper(instance, dialogHelperProvider.get());
    MatchingFilesFragment_MembersInjector.setEventHelper(instance, admobBannerManagerProvider.get());
    MatchingFilesFragment_MembersInjector.setStatusHelper(instance, adBannerManagerProvider.get());
    return instance;
  }

  /**
   * After the BaseFragment trio, appSettingsProvider is read again for the fragment's own
   * setPreferences. setNavigator receives the MediaFileStore, and setAppSettings receives the
   * RemoteConfigReader.
   */
  private RecentFilesFragment injectRecentFilesFragment(RecentFilesFragment instance) {
    BaseFragment_MembersInjector.setMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseFragment_MembersInjector.setRemoteConfigReader(instance, remoteConfigReaderProvider.get());
    BaseFragment_MembersInjector.setPreferences(instance, appSettingsProvider.get());
    RecentFilesFragment_MembersInjector.setFileSearcher(instance, fileScannerProvider.get());
    RecentFilesFragment_MembersInjector.setPreferences(instance, appSettingsProvider.get());
    RecentFilesFragment_MembersInjector.setNavigator(instance, mediaFileStoreProvider.get());
    RecentFilesFragment_MembersInjector.setAppSettings(instance, remoteConfigReaderProvider.get());
    return instance;
  }

  /**
   * Four members, with the StorageFinder among them.
   */
  private FeedbackHelper injectFeedbackHelper(FeedbackHelper instance) {
    FeedbackHelper_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    FeedbackHelper_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    FeedbackHelper_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    FeedbackHelper_MembersInjector.injectStorageFinder(instance, storageFinderProvider.get());
    return instance;
  }

  /**
   * A single member, the MediaFileStore.
   */
  private StoragePermissionHelper injectStoragePermissionHelper(StoragePermissionHelper instance) {
    StoragePermissionHelper_MembersInjector.injectMediaFileStore(
        instance, mediaFileStoreProvider.get());
    return instance;
  }

  /**
   * Gson fills PurchaseStore, the RemoteConfigReader fills BillingPrefs and AppSettings fills
   * PurchaseStatePrefs. The SubscriptionManager comes from the only provider of that type.
   */
  private BillingHelper injectBillingHelper(BillingHelper instance) {
    BillingHelper_MembersInjector.injectPurchaseStore(instance, gsonProvider.get());
    BillingHelper_MembersInjector.injectBillingPrefs(instance, remoteConfigReaderProvider.get());
    BillingHelper_MembersInjector.injectSubscriptionManager(
        instance, subscriptionManagerProvider.get());
    BillingHelper_MembersInjector.injectPurchaseStatePrefs(instance, appSettingsProvider.get());
    return instance;
  }

  /**
   * The only member is AppSettings, set under the name Tracker.
   */
  private SubscriptionManager injectSubscriptionManager(SubscriptionManager instance) {
    SubscriptionManager_MembersInjector.injectTracker(instance, appSettingsProvider.get());
    return instance;
  }

  /**
   * Five members. They include the Resources built from appClassProvider and the BillingHelper,
   * which also reaches MainActivity and FeatureHost.
   */
  private CampaignDialog injectCampaignDialog(CampaignDialog instance) {
    CampaignDialog_MembersInjector.injectPlayStoreLauncher(instance, playStoreLauncherProvider.get());
    CampaignDialog_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    CampaignDialog_MembersInjector.injectResources(instance, resourcesProvider.get());
    CampaignDialog_MembersInjector.injectDialogBuilder(instance, dialogHelperProvider.get());
    CampaignDialog_MembersInjector.injectBillingHelper(instance, billingHelperProvider.get());
    return instance;
  }

  /**
   * Receives the CampaignDialog, which is the only read of campaignDialogProvider, along with
   * AppSettings and Resources.
   */
  private NotificationHandler injectNotificationHandler(NotificationHandler instance) {
    NotificationHandler_MembersInjector.injectCampaignDialog(instance, campaignDialogProvider.get());
    NotificationHandler_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    NotificationHandler_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  /**
   * The AssetJsonLoader goes into the GsonUtil slot and AppSettings into Prefs.
   */
  private ExitPromoDialog injectExitPromoDialog(ExitPromoDialog instance) {
    ExitPromoDialog_MembersInjector.injectDialogUtils(instance, dialogHelperProvider.get());
    ExitPromoDialog_MembersInjector.injectPrefs(instance, appSettingsProvider.get());
    ExitPromoDialog_MembersInjector.injectGsonUtil(instance, assetJsonLoaderProvider.get());
    return instance;
  }

  /**
   * The BaseFragment trio plus FileUtils, set as FileTypeDetector.
   */
  private MyPdfFilesFragment injectMyPdfFilesFragment(MyPdfFilesFragment instance) {
    BaseFragment_MembersInjector.setMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseFragment_MembersInjector.setRemoteConfigReader(instance, remoteConfigReaderProvider.get());
    BaseFragment_MembersInjector.setPreferences(instance, appSettingsProvider.get());
    MyPdfFilesFragment_MembersInjector.injectFileTypeDetector(instance, fileUtilsProvider.get());
    return instance;
  }

  /**
   * The BaseFragment trio plus three members. The ShareHelper fills FileActionHandler and the
   * NativeInterstitialAdManager fills AdManager.
   */
  private PdfPagerFragment injectPdfPagerFragment(PdfPagerFragment instance) {
    BaseFragment_MembersInjector.setMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseFragment_MembersInjector.setRemoteConfigReader(instance, remoteConfigReaderProvider.get());
    BaseFragment_MembersInjector.setPreferences(instance, appSettingsProvider.get());
    PdfPagerFragment_MembersInjector.injectAdmobBannerManager(
        instance, admobBannerManagerProvider.get());
    PdfPagerFragment_MembersInjector.injectFileActionHandler(instance, shareHelperProvider.get());
    PdfPagerFragment_MembersInjector.injectAdManager(instance, nativeInterstitialAdManagerProvider.get());
    return instance;
  }

  /**
   * The BaseFragment trio plus the SupportedFilesScanner as PdfFileManager and FileUtils as
   * FolderInfo.
   */
  private PdfFolderFragment injectPdfFolderFragment(PdfFolderFragment instance) {
    BaseFragment_MembersInjector.setMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseFragment_MembersInjector.setRemoteConfigReader(instance, remoteConfigReaderProvider.get());
    BaseFragment_MembersInjector.setPreferences(instance, appSettingsProvider.get());
    PdfFolderFragment_MembersInjector.injectPdfFileManager(instance, supportedFilesScannerProvider.get());
    PdfFolderFragment_MembersInjector.injectFolderInfo(instance, fileUtilsProvider.get());
    return instance;
  }

  /**
   * The only injection method that reads appClassProvider, passing the app object in as
   * AppContext. The RemoteConfigReader fills Settings and FileUtils fills ImageSaver.
   */
  private PdfPageRenderer injectPdfPageRenderer(PdfPageRenderer instance) {
    PdfPageRenderer_MembersInjector.injectPageStore(instance, mediaFileStoreProvider.get());
    PdfPageRenderer_MembersInjector.injectAppContext(instance, appClassProvider.get());
    PdfPageRenderer_MembersInjector.injectSettings(instance, remoteConfigReaderProvider.get());
    PdfPageRenderer_MembersInjector.injectImageSaver(instance, fileUtilsProvider.get());
    PdfPageRenderer_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    return instance;
  }

  /**
   * Two members, the RemoteConfigReader and the ExitPromoDialog.
   */
  private BackPressHandler injectBackPressHandler(BackPressHandler instance) {
    BackPressHandler_MembersInjector.setRemoteConfigReader(instance, remoteConfigReaderProvider.get());
    BackPressHandler_MembersInjector.setExitPromoDialog(instance, exitPromoDialogProvider.get());
    return instance;
  }

  /**
   * Four members, all of them module-only providers.
   */
  private DeepLinkHandler injectDeepLinkHandler(DeepLinkHandler instance) {
    DeepLinkHandler_MembersInjector.setFileNavigator(instance, fileNavigatorProvider.get());
    DeepLinkHandler_MembersInjector.setFileUtils(instance, fileUtilsProvider.get());
    DeepLinkHandler_MembersInjector.setSupportedFilesScanner(instance, supportedFilesScannerProvider.get());
    DeepLinkHandler_MembersInjector.setDialogHelper(instance, dialogHelperProvider.get());
    return instance;
  }

  /**
   * AppSettings goes in as Preferences, along with the MediaFileStore and RemoteConfig.
   */
  private DialogHelper injectDialogHelper(DialogHelper instance) {
    DialogHelper_MembersInjector.setPreferences(instance, appSettingsProvider.get());
    DialogHelper_MembersInjector.setMediaFileStore(instance, mediaFileStoreProvider.get());
    DialogHelper_MembersInjector.setRemoteConfig(instance, remoteConfigReaderProvider.get());
    return instance;
  }

  /**
   * The RemoteConfigReader and Gson are the only members.
   */
  private MediaFileStore injectMediaFileStore(MediaFileStore instance) {
    MediaFileStore_MembersInjector.setRemoteConfig(instance, remoteConfigReaderProvider.get());
    MediaFileStore_MembersInjector.setGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Gson is set as JsonMapper and AppSettings as Prefs.
   */
  private AssetJsonLoader injectAssetJsonLoader(AssetJsonLoader instance) {
    AssetJsonLoader_MembersInjector.setJsonMapper(instance, gsonProvider.get());
    AssetJsonLoader_MembersInjector.setPrefs(instance, appSettingsProvider.get());
    return instance;
  }

  /**
   * Two members: the JsonFileUpdater and the RemoteConfigReader.
   */
  private ConfigInitializer injectConfigInitializer(ConfigInitializer instance) {
    ConfigInitializer_MembersInjector.setJsonFileUpdater(instance, jsonFileUpdaterProvider.get());
    ConfigInitializer_MembersInjector.setRemoteConfigReader(instance, remoteConfigReaderProvider.get());
    return instance;
  }

  /**
   * The RecentFilesManager becomes RecentFilesRepo, the RemoteConfigReader becomes RemoteValues
   * and FileUtils becomes StorageHelper.
   */
  private FileScanner injectFileScanner(FileScanner instance) {
    FileScanner_MembersInjector.setRecentFilesRepo(instance, recentFilesManagerProvider.get());
    FileScanner_MembersInjector.setRemoteValues(instance, remoteConfigReaderProvider.get());
    FileScanner_MembersInjector.setStorageHelper(instance, fileUtilsProvider.get());
    return instance;
  }

  /**
   * Three members: Prefs from AppSettings, the MediaFileStore and the DialogHelper.
   */
  private PlayStoreLauncher injectPlayStoreLauncher(PlayStoreLauncher instance) {
    PlayStoreLauncher_MembersInjector.setPrefs(instance, appSettingsProvider.get());
    PlayStoreLauncher_MembersInjector.setMediaFileStore(instance, mediaFileStoreProvider.get());
    PlayStoreLauncher_MembersInjector.setDialogHelper(instance, dialogHelperProvider.get());
    return instance;
  }

  /**
   * The MediaFileStore and the RecentFilesManager, the latter as RecentFilesRepo.
   */
  private FileNavigator injectFileNavigator(FileNavigator instance) {
    FileNavigator_MembersInjector.setMediaFileStore(instance, mediaFileStoreProvider.get());
    FileNavigator_MembersInjector.setRecentFilesRepo(instance, recentFilesManagerProvider.get());
    return instance;
  }

  /**
   * The DialogHelper fills EventTracker and the BillingHelper fills AdConfig, next to RemoteValues
   * and Prefs.
   */
  private FeatureHost injectFeatureHost(FeatureHost instance) {
    FeatureHost_MembersInjector.setRemoteValues(instance, remoteConfigReaderProvider.get());
    FeatureHost_MembersInjector.setPrefs(instance, appSettingsProvider.get());
    FeatureHost_MembersInjector.setEventTracker(instance, dialogHelperProvider.get());
    FeatureHost_MembersInjector.setAdConfig(instance, billingHelperProvider.get());
    return instance;
  }

  /**
   * Sets the NativeInterstitialAdManager as AdManager, plus AppSettings. No provider in this
   * component yields an AdBannerController.
   */
  private AdBannerController injectAdBannerController(AdBannerController instance) {
    AdBannerController_MembersInjector.setAdManager(instance, nativeInterstitialAdManagerProvider.get());
    AdBannerController_MembersInjector.setPrefs(instance, appSettingsProvider.get());
    return instance;
  }

  /**
   * The RemoteConfigReader is its only member.
   */
  private StorageFinder injectStorageFinder(StorageFinder instance) {
    StorageFinder_MembersInjector.setRemoteConfigReader(instance, remoteConfigReaderProvider.get());
    return instance;
  }

  /**
   * Two members: the MediaFileStore and the RemoteConfigReader.
   */
  private ShareHelper injectShareHelper(ShareHelper instance) {
    ShareHelper_MembersInjector.setMediaFileStore(instance, mediaFileStoreProvider.get());
    ShareHelper_MembersInjector.setRemoteConfigReader(instance, remoteConfigReaderProvider.get());
    return instance;
  }

  /**
   * The AssetJsonLoader becomes ConfigLoader and the StorageFinder becomes Storage, followed by
   * FileUtils and AppSettings.
   */
  private SupportedFilesScanner injectSupportedFilesScanner(SupportedFilesScanner instance) {
    SupportedFilesScanner_MembersInjector.setConfigLoader(instance, assetJsonLoaderProvider.get());
    SupportedFilesScanner_MembersInjector.setStorage(instance, storageFinderProvider.get());
    SupportedFilesScanner_MembersInjector.setFileUtils(instance, fileUtilsProvider.get());
    SupportedFilesScanner_MembersInjector.setAppSettings(instance, appSettingsProvider.get());
    return instance;
  }

  /**
   * FileUtils is the only member, set as FileStorage.
   */
  private PdfPrinter injectPdfPrinter(PdfPrinter instance) {
    PdfPrinter_MembersInjector.injectFileStorage(instance, fileUtilsProvider.get());
    return instance;
  }

  /**
   * This is the only place firebaseDatabaseProvider and configInitializerProvider are read.
   */
  private RemoteConfigLoader injectRemoteConfigLoader(RemoteConfigLoader instance) {
    // Sets five members, reading each provider in turn.
    RemoteConfigLoader_MembersInjector.injectFirebaseDatabase(
        instance, firebaseDatabaseProvider.get());
    RemoteConfigLoader_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    RemoteConfigLoader_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    RemoteConfigLoader_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    RemoteConfigLoader_MembersInjector.injectConfigInitializer(instance, configInitializerProvider.get());
    return instance;
  }

  /**
   * The RemoteConfigReader fills StorageConfig and AppSettings fills PreferenceStore.
   */
  private JsonFileUpdater injectJsonFileUpdater(JsonFileUpdater instance) {
    JsonFileUpdater_MembersInjector.injectStorageConfig(instance, remoteConfigReaderProvider.get());
    JsonFileUpdater_MembersInjector.injectPreferenceStore(instance, appSettingsProvider.get());
    return instance;
  }

  /**
   * Java picks the overload from the argument's static type at compile time. An activity subclass
   * passed through a BaseActivity reference therefore gets only the ten base members, not its own.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  /**
   * The returned instance is dropped; the members are set on the argument itself.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(MatchingFilesActivity matchingFilesActivity) {
    injectMatchingFilesActivity(matchingFilesActivity);
  }

  @Override
  public void inject(PermissionActivity permissionActivity) {
    injectPermissionActivity(permissionActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(FileInfoView fileInfoView) {
    injectFileInfoView(fileInfoView);
  }

  @Override
  public void inject(FileChooserActivity fileChooserActivity) {
    injectFileChooserActivity(fileChooserActivity);
  }

  @Override
  public void inject(ViewerMessageListenerService viewerMessageListenerService) {
    injectViewerMessageListenerService(viewerMessageListenerService);
  }

  @Override
  public void inject(MatchingFilesGridRecycler matchingFilesGridRecycler) {
    injectMatchingFilesGridRecycler(matchingFilesGridRecycler);
  }

  @Override
  public void inject(SupportedFilesGridRecycler supportedFilesGridRecycler) {
    injectSupportedFilesGridRecycler(supportedFilesGridRecycler);
  }

  @Override
  public void inject(PdfContentViewActivity pdfContentViewActivity) {
    injectPdfContentViewActivity(pdfContentViewActivity);
  }

  @Override
  public void inject(ConvertedPdfFilesGridRecycler convertedPdfFilesGridRecycler) {
    injectConvertedPdfFilesGridRecycler(convertedPdfFilesGridRecycler);
  }

  @Override
  public void inject(PdfRootFolderGridRecycler pdfRootFolderGridRecycler) {}

  @Override
  public void inject(SourceCodeActivity sourceCodeActivity) {
    injectSourceCodeActivity(sourceCodeActivity);
  }

  @Override
  public void inject(InterstitialAdManager interstitialAdManager) {
    injectInterstitialAdManager(interstitialAdManager);
  }

  @Override
  public void inject(AdmobBannerManager admobBannerManager) {
    injectAdmobBannerManager(admobBannerManager);
  }

  /**
   * The same overload rule applies here: an ad manager referenced as BaseAds receives only the
   * seven BaseAds members.
   */
  @Override
  public void inject(BaseAds baseAds) {
    injectBaseAds(baseAds);
  }

  @Override
  public void inject(AdModelProvider adModelProvider) {
    injectAdModelProvider(adModelProvider);
  }

  @Override
  public void inject(InterstitialAdPolicy interstitialAdPolicy) {
    injectInterstitialAdPolicy(interstitialAdPolicy);
  }

  @Override
  public void inject(AdBannerManager adBannerManager) {
    injectAdBannerManager(adBannerManager);
  }

  @Override
  public void inject(RewardAdManager rewardAdManager) {
    injectRewardAdManager(rewardAdManager);
  }

  @Override
  public void inject(RecentFilesManager recentFilesManager) {
    injectRecentFilesManager(recentFilesManager);
  }

  @Override
  public void inject(RemoteConfigUtil remoteConfigUtil) {
    injectRemoteConfigUtil(remoteConfigUtil);
  }

  /**
   * A fragment passed through a BaseListFragment reference gets only the three BaseFragment
   * setters.
   */
  @Override
  public void inject(BaseListFragment fragment) {
    injectBaseListFragment(fragment);
  }

  @Override
  public void inject(SupportedFilesFragment supportedFilesFragment) {
    injectSupportedFilesFragment(supportedFilesFragment);
  }

  @Override
  public void inject(MatchingFilesFragment matchingFilesFragment) {
    injectMatchingFilesFragment(matchingFilesFragment);
  }

  @Override
  public void inject(RecentFilesFragment recentFilesFragment) {
    injectRecentFilesFragment(recentFilesFragment);
  }

  @Override
  public void inject(FeedbackHelper feedbackHelper) {
    injectFeedbackHelper(feedbackHelper);
  }

  @Override
  public void inject(StoragePermissionHelper storagePermissionHelper) {
    injectStoragePermissionHelper(storagePermissionHelper);
  }

  @Override
  public void inject(BillingHelper billingHelper) {
    injectBillingHelper(billingHelper);
  }

  @Override
  public void inject(SubscriptionManager subscriptionManager) {
    injectSubscriptionManager(subscriptionManager);
  }

  @Override
  public void inject(CampaignDialog campaignDialog) {
    injectCampaignDialog(campaignDialog);
  }

  @Override
  public void inject(NotificationHandler notificationHandler) {
    injectNotificationHandler(notificationHandler);
  }

  @Override
  public void inject(ExitPromoDialog exitPromoDialog) {
    injectExitPromoDialog(exitPromoDialog);
  }

  @Override
  public void inject(MyPdfFilesFragment myPdfFilesFragment) {
    injectMyPdfFilesFragment(myPdfFilesFragment);
  }

  @Override
  public void inject(PdfPagerFragment pdfPagerFragment) {
    injectPdfPagerFragment(pdfPagerFragment);
  }

  @Override
  public void inject(PdfFolderFragment pdfFolderFragment) {
    injectPdfFolderFragment(pdfFolderFragment);
  }

  @Override
  public void inject(PdfPageRenderer pdfPageRenderer) {
    injectPdfPageRenderer(pdfPageRenderer);
  }

  @Override
  public void inject(BackPressHandler backPressHandler) {
    injectBackPressHandler(backPressHandler);
  }

  @Override
  public void inject(DeepLinkHandler deepLinkHandler) {
    injectDeepLinkHandler(deepLinkHandler);
  }

  @Override
  public void inject(DialogHelper dialogHelper) {
    injectDialogHelper(dialogHelper);
  }

  @Override
  public void inject(MediaFileStore mediaFileStore) {
    injectMediaFileStore(mediaFileStore);
  }

  @Override
  public void inject(AssetJsonLoader assetJsonLoader) {
    injectAssetJsonLoader(assetJsonLoader);
  }

  @Override
  public void inject(ConfigInitializer configInitializer) {
    injectConfigInitializer(configInitializer);
  }

  @Override
  public void inject(FileScanner fileScanner) {
    injectFileScanner(fileScanner);
  }

  @Override
  public void inject(PlayStoreLauncher playStoreLauncher) {
    injectPlayStoreLauncher(playStoreLauncher);
  }

  @Override
  public void inject(FileNavigator fileNavigator) {
    injectFileNavigator(fileNavigator);
  }

  @Override
  public void inject(FeatureHost featureHost) {
    injectFeatureHost(featureHost);
  }

  @Override
  public void inject(AdBannerController adBannerController) {
    injectAdBannerController(adBannerController);
  }

  @Override
  public void inject(StorageFinder storageFinder) {
    injectStorageFinder(storageFinder);
  }

  @Override
  public void inject(ShareHelper shareHelper) {
    injectShareHelper(shareHelper);
  }

  @Override
  public void inject(SupportedFilesScanner supportedFilesScanner) {
    injectSupportedFilesScanner(supportedFilesScanner);
  }

  @Override
  public void inject(PdfPrinter pdfPrinter) {
    injectPdfPrinter(pdfPrinter);
  }

  @Override
  public void inject(RemoteConfigLoader remoteConfigLoader) {
    injectRemoteConfigLoader(remoteConfigLoader);
  }

  @Override
  public void inject(JsonFileUpdater jsonFileUpdater) {
    injectJsonFileUpdater(jsonFileUpdater);
  }

  /**
   * Collects the one required AppModule before the component can be created.
   */
  public static final class Builder {
    /**
     * Stays null until module(...) is called; build() checks for that.
     */
    private AppModule module;

    /**
     * Private, so a Builder is obtainable only through AppComponent2.builder().
     */
    private Builder() {}

    /**
     * Throws IllegalStateException naming the AppModule class when no module was set. Otherwise
     * each call constructs a new AppComponent2 with its own set of provider fields.
     */
    public AppComponent build() {
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponent2(this);
    }

    /**
     * Replaces any module set earlier. The argument passes through Preconditions.checkNotNull
     * before it is stored, and the Builder returns itself so calls can be chained.
     */
    public Builder module(AppModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
