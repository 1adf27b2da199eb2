/*
 * Injects a MatchingFilesActivity from ten providers. injectMembers casts its Object argument, and
 * injectFields then runs the ten BaseActivity_MembersInjector setters in the same order
 * MainActivity_MembersInjector uses. It ends with nativeAdManager. Ten providers back eleven
 * assignments because nativeInterstitialProvider feeds both the base nativeInterstitial field and
 * nativeAdManager. No value is cached between calls.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.activities.MatchingFilesActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the same shared activity fields as MainActivity's injector, plus the one field specific to
 * MatchingFilesActivity.
 */
public final class MatchingFilesActivity_MembersInjector implements MembersInjector {
  /**
   * Held exactly as passed to the constructor. Each provider is called only from injectFields,
   * once on every run.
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

  /**
   * Each parameter type is distinct, so arguments cannot be swapped without a compile error. The
   * order follows the order in which the base setters are called.
   */
  public MatchingFilesActivity_MembersInjector(Provider<AppSettings> settingsProvider,
      Provider<AdmobBannerManager> admobBannerProvider,
      Provider<FacebookBannerManager> facebookBannerProvider,
      Provider<InterstitialAdPolicy> interstitialPolicyProvider,
      Provider<MediaFileStore> mediaFileStoreProvider,
      Provider<RemoteConfigReader> remoteConfigProvider,
      Provider<InterstitialAdManager> interstitialAdManagerProvider,
      Provider<NativeInterstitialAdManager> nativeInterstitialProvider,
      Provider<FacebookInterstitialManager> facebookInterstitialProvider,
      Provider<DialogHelper> dialogHelperProvider) {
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
  }

  /**
   * Writes nativeAdManager. injectNativeInterstitial, called earlier, writes a different field
   * from the same provider.
   */
  public static void injectNativeInterstitialAdManager(MatchingFilesActivity instance,
      NativeInterstitialAdManager nativeInterstitialAdManager) {
    instance.nativeAdManager = nativeInterstitialAdManager;
  }

  /**
   * The parameter is Object because this class implements the raw MembersInjector interface.
   */
  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException if instance is not a MatchingFilesActivity.
    injectFields((MatchingFilesActivity) instance);
  }

  /**
   * The ten base setters come first and the activity's own field last. Providers are read inside
   * this call, so a get that throws leaves the earlier fields set and the later ones as they were.
   */
  public void injectFields(MatchingFilesActivity instance) {
    BaseActivity_MembersInjector.injectAppSettings(instance, settingsProvider.get());
    BaseActivity_MembersInjector.injectAdmobBanner(instance, admobBannerProvider.get());
    BaseActivity_MembersInjector.injectFacebookBanner(instance, facebookBannerProvider.get());
    BaseActivity_MembersInjector.injectInterstitialPolicy(
        instance, interstitialPolicyProvider.get());
    BaseActivity_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseActivity_MembersInjector.injectInterstitialManager(
        instance, interstitialAdManagerProvider.get());
    // This is the first of two reads of nativeInterstitialProvider in this method.
    BaseActivity_MembersInjector.injectNativeInterstitial(
        instance, nativeInterstitialProvider.get());
    BaseActivity_MembersInjector.injectFacebookInterstitial(
        instance, facebookInterstitialProvider.get());
    // dialogHelperProvider is read only once here, unlike MainActivity's injector, which reads it
    // a second time for purchaseHelper.
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    // nativeInterstitialProvider is asked again here. nativeAdManager matches the object given to
    // injectNativeInterstitial only when the provider hands back a shared instance.
    injectNativeInterstitialAdManager(instance, nativeInterstitialProvider.get());
  }
}
