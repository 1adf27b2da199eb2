/*
 * Stores ten providers. On injectMembers it asks each one once and writes the ten results into
 * BaseActivity's fields through public static setters, one setter per field. Several setters write
 * to a field whose name differs from the setter's; for example, injectAppSettings sets preferences
 * and injectAdmobBanner sets bannerAds.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.activities.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the ten fields BaseActivity declares. The activity injectors call these static setters
 * first, then set their own fields.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * The provider fields are assigned only in the constructor, so one injector always reads from
   * the same ten providers.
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

  public BaseActivity_MembersInjector(Provider<AppSettings> appSettingsProvider,
      Provider<AdmobBannerManager> admobBannerProvider,
      Provider<FacebookBannerManager> facebookBannerProvider,
      Provider<InterstitialAdPolicy> interstitialPolicyProvider,
      Provider<MediaFileStore> mediaFileStoreProvider,
      Provider<RemoteConfigReader> remoteConfigProvider,
      Provider<InterstitialAdManager> interstitialManagerProvider,
      Provider<NativeInterstitialAdManager> nativeInterstitialProvider,
      Provider<FacebookInterstitialManager> facebookInterstitialProvider,
      Provider<DialogHelper> dialogHelperProvider) {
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
  }

  /**
   * Writes preferences, the AppSettings field; the setter is named after the provider, not the
   * field.
   */
  public static void injectAppSettings(BaseActivity instance, AppSettings appSettings) {
    instance.preferences = appSettings;
  }

  /**
   * Writes bannerAds, while injectFacebookBanner below writes fbBannerAds, so the two banner
   * managers sit in separate fields.
   */
  public static void injectAdmobBanner(BaseActivity instance, AdmobBannerManager admobBanner) {
    instance.bannerAds = admobBanner;
  }

  public static void injectFacebookBanner(BaseActivity instance,
      FacebookBannerManager facebookBanner) {
    instance.fbBannerAds = facebookBanner;
  }

  public static void injectInterstitialPolicy(BaseActivity instance,
      InterstitialAdPolicy interstitialPolicy) {
    instance.interstitialAdPolicy = interstitialPolicy;
  }

  /**
   * Writes mediaFileStore, which SourceCodeActivity.initViews uses with remoteConfigReader to
   * compute the delay before the file is shown.
   */
  public static void injectMediaFileStore(BaseActivity instance, MediaFileStore mediaFileStore) {
    instance.mediaFileStore = mediaFileStore;
  }

  /**
   * The parameter is named remoteConfig, but the field is remoteConfigReader, the name that
   * subclasses read.
   */
  public static void injectRemoteConfig(BaseActivity instance, RemoteConfigReader remoteConfig) {
    instance.remoteConfigReader = remoteConfig;
  }

  public static void injectInterstitialManager(BaseActivity instance,
      InterstitialAdManager interstitialManager) {
    instance.interstitialAdManager = interstitialManager;
  }

  /**
   * injectInterstitialManager and this setter fill two separate interstitial fields,
   * interstitialAdManager and nativeInterstitialAdManager.
   */
  public static void injectNativeInterstitial(BaseActivity instance,
      NativeInterstitialAdManager nativeInterstitial) {
    instance.nativeInterstitialAdManager = nativeInterstitial;
  }

  public static void injectFacebookInterstitial(BaseActivity instance,
      FacebookInterstitialManager facebookInterstitial) {
    instance.facebookInterstitialManager = facebookInterstitial;
  }

  public static void injectDialogHelper(BaseActivity instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  /**
   * The setters run in declaration order, and each provider is asked exactly once per call.
   * Calling injectMembers again replaces all ten fields with new provider results.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectAppSettings(instance, appSettingsProvider.get());
    injectAdmobBanner(instance, admobBannerProvider.get());
    injectFacebookBanner(instance, facebookBannerProvider.get());
    injectInterstitialPolicy(instance, interstitialPolicyProvider.get());
    injectMediaFileStore(instance, mediaFileStoreProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectInterstitialManager(instance, interstitialManagerProvider.get());
    injectNativeInterstitial(instance, nativeInterstitialProvider.get());
    injectFacebookInterstitial(instance, facebookInterstitialProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
  }
}
