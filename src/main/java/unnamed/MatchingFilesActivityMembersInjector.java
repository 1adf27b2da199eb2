package unnamed;

import com.mibenor.sourcecodeviewer.activities.MatchingFilesActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the same shared activity fields as MainActivity's injector, plus the one field specific to
 * MatchingFilesActivity.
 */
public final class MatchingFilesActivityMembersInjector implements MembersInjector {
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

  public static void injectResults(MatchingFilesActivity instance, NativeInterstitialAdManager results) {
    instance.analyticsHelper2 = results;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException if instance is not a MatchingFilesActivity.
    injectFields((MatchingFilesActivity) instance);
  }

  public void injectFields(MatchingFilesActivity instance) {
    ActivityInjectors.injectSettings(instance, settingsProvider.get());
    ActivityInjectors.injectAdmobBanner(instance, admobBannerProvider.get());
    ActivityInjectors.injectFacebookBanner(instance, facebookBannerProvider.get());
    ActivityInjectors.injectInterstitialPolicy(instance, interstitialPolicyProvider.get());
    ActivityInjectors.injectMediaFileStore(instance, mediaFileStoreProvider.get());
    ActivityInjectors.injectRemoteConfig(instance, remoteConfigProvider.get());
    ActivityInjectors.injectInterstitialAds(instance, interstitialAdManagerProvider.get());
    ActivityInjectors.injectNativeInterstitial(instance, nativeInterstitialProvider.get());
    ActivityInjectors.injectFacebookInterstitial(instance, facebookInterstitialProvider.get());
    ActivityInjectors.injectDialogHelper(instance, dialogHelperProvider.get());
    // nativeInterstitialProvider is asked again here. analyticsHelper2 matches the object given to
    // injectNativeInterstitial only when the provider hands back a shared instance.
    injectResults(instance, nativeInterstitialProvider.get());
  }
}
