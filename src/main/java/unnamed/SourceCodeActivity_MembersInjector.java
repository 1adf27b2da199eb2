/*
 * Injects SourceCodeActivity from fifteen providers. injectMembers asks each provider for a value
 * and passes it to a setter. The first ten values go into base-class fields through
 * BaseActivity_MembersInjector. The next six go into fields the activity declares, set by the
 * static methods here. The dialog helper provider is read twice, once for each layer. As a typed
 * injector, it takes a SourceCodeActivity without a cast.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.sourcecode.SourceCodeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseActivity fields through BaseActivity_MembersInjector, then the six fields
 * SourceCodeActivity declares.
 */
public final class SourceCodeActivity_MembersInjector
    implements MembersInjector<SourceCodeActivity> {
  /**
   * The first ten providers feed the base-class fields, and dialogHelperProvider also feeds the
   * activity's own field; the last five feed only the activity's fields.
   */
  private Provider<AppSettings> appSettingsProvider;
  private Provider<AdmobBannerManager> admobBannerProvider;
  private Provider<FacebookBannerManager> facebookBannerProvider;
  private Provider<InterstitialAdPolicy> interstitialPolicyProvider;
  private Provider<MediaFileStore> mediaFileStoreProvider;
  private Provider<RemoteConfigReader> remoteConfigProvider;
  private Provider<InterstitialAdManager> interstitialManagerProvider;
  private Provider<NativeInterstitialAdManager> nativeInterstitialProvider;
  private Provider<FacebookInterstitialManager> facebookInterstitialProvider;
  private Provider<DialogHelper> dialogHelperProvider;
  private Provider<FileNavigator> fileNavigatorProvider;
  private Provider<FeatureHost> featureHostProvider;
  private Provider<RewardAdManager> rewardAdManagerProvider;
  private Provider<DeepLinkHandler> deepLinkHandlerProvider;
  private Provider<FileUtils> fileUtilsProvider;

  /**
   * Parameters follow the field order; every type differs, so passing providers in the wrong order
   * fails to compile rather than injecting the wrong object.
   */
  public SourceCodeActivity_MembersInjector(Provider<AppSettings> appSettingsProvider,
      Provider<AdmobBannerManager> admobBannerProvider,
      Provider<FacebookBannerManager> facebookBannerProvider,
      Provider<InterstitialAdPolicy> interstitialPolicyProvider,
      Provider<MediaFileStore> mediaFileStoreProvider,
      Provider<RemoteConfigReader> remoteConfigProvider,
      Provider<InterstitialAdManager> interstitialManagerProvider,
      Provider<NativeInterstitialAdManager> nativeInterstitialProvider,
      Provider<FacebookInterstitialManager> facebookInterstitialProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<FileNavigator> fileNavigatorProvider,
      Provider<FeatureHost> featureHostProvider, Provider<RewardAdManager> rewardAdManagerProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<FileUtils> fileUtilsProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.admobBannerProvider = admobBannerProvider;
    this.facebookBannerProvider = facebookBannerProvider;
    this.interstitialPolicyProvider = interstitialPolicyProvider;
    this.mediaFileStoreProvider = mediaFileStoreProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.interstitialManagerProvider = interstitialManagerProvider;
    this.nativeInterstitialProvider = nativeInterstitialProvider;
    this.facebookInterstitialProvider = facebookInterstitialProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.fileNavigatorProvider = fileNavigatorProvider;
    this.featureHostProvider = featureHostProvider;
    this.rewardAdManagerProvider = rewardAdManagerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  /**
   * Writes the activity's own dialogHelper field; BaseActivity_MembersInjector.injectDialogHelper
   * sets the base one, and injection fills both.
   */
  public static void setDialogHelper(SourceCodeActivity instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void setFileNavigator(SourceCodeActivity instance, FileNavigator fileNavigator) {
    instance.fileNavigator = fileNavigator;
  }

  public static void setFeatureHost(SourceCodeActivity instance, FeatureHost featureHost) {
    instance.featureHost = featureHost;
  }

  /**
   * The RewardAdManager arrives ready-built from its provider; this setter only assigns it.
   */
  public static void setRewardAdManager(SourceCodeActivity instance,
      RewardAdManager rewardAdManager) {
    instance.rewardAdManager = rewardAdManager;
  }

  public static void setDeepLinkHandler(SourceCodeActivity instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void setFileUtils(SourceCodeActivity instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  /**
   * Each call makes sixteen get() calls across fifteen providers, so a provider that creates
   * objects is asked again on every injection.
   */
  @Override
  public void injectMembers(SourceCodeActivity instance) {
    // The six own-field setters below only assign, so their values do not depend on the base
    // fields set first.
    BaseActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseActivity_MembersInjector.injectAdmobBanner(instance, admobBannerProvider.get());
    BaseActivity_MembersInjector.injectFacebookBanner(instance, facebookBannerProvider.get());
    BaseActivity_MembersInjector.injectInterstitialPolicy(
        instance, interstitialPolicyProvider.get());
    BaseActivity_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseActivity_MembersInjector.injectInterstitialManager(
        instance, interstitialManagerProvider.get());
    BaseActivity_MembersInjector.injectNativeInterstitial(
        instance, nativeInterstitialProvider.get());
    BaseActivity_MembersInjector.injectFacebookInterstitial(
        instance, facebookInterstitialProvider.get());
    // dialogHelperProvider.get() is called here and again on the next line. With a provider that
    // builds a new DialogHelper per call, the base field and the activity's field end up holding
    // two different instances.
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    setDialogHelper(instance, dialogHelperProvider.get());
    // The remaining five own fields each come from a provider used nowhere else in this method.
    setFileNavigator(instance, fileNavigatorProvider.get());
    setFeatureHost(instance, featureHostProvider.get());
    setRewardAdManager(instance, rewardAdManagerProvider.get());
    setDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    // fileUtils is set last; after this line all sixteen assignments of the call are done.
    setFileUtils(instance, fileUtilsProvider.get());
  }
}
