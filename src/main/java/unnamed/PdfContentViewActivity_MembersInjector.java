/*
 * Fills a PdfContentViewActivity from ten providers. Ten helper calls go through
 * BaseActivity_MembersInjector into the base activity's fields, and the native interstitial
 * provider is used a second time for this activity's own adManager. Each injectMembers call takes
 * one value per provider and follows the order of the constructor's parameters, then writes the
 * subclass field last.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.showpdf.activities.PdfContentViewActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfContentViewActivity_MembersInjector implements MembersInjector<PdfContentViewActivity> {
    private Provider<AppSettings> appSettingsProvider;
    private Provider<AdmobBannerManager> admobBannerManagerProvider;
    private Provider<FacebookBannerManager> facebookBannerManagerProvider;
    private Provider<InterstitialAdPolicy> interstitialAdPolicyProvider;
    private Provider<MediaFileStore> mediaFileStoreProvider;
    private Provider<RemoteConfigReader> remoteConfigReaderProvider;
    private Provider<InterstitialAdManager> interstitialAdManagerProvider;
    private Provider<NativeInterstitialAdManager> nativeInterstitialAdManagerProvider;
    private Provider<FacebookInterstitialManager> facebookInterstitialManagerProvider;
    private Provider<DialogHelper> dialogHelperProvider;

    /**
     * The ten Provider types are all distinct, so passing them in the wrong order fails to compile
     * rather than misrouting values.
     */
    public PdfContentViewActivity_MembersInjector(Provider<AppSettings> appSettingsProvider,
            Provider<AdmobBannerManager> admobBannerManagerProvider,
            Provider<FacebookBannerManager> facebookBannerManagerProvider,
            Provider<InterstitialAdPolicy> interstitialAdPolicyProvider,
            Provider<MediaFileStore> mediaFileStoreProvider,
            Provider<RemoteConfigReader> remoteConfigReaderProvider,
            Provider<InterstitialAdManager> interstitialAdManagerProvider,
            Provider<NativeInterstitialAdManager> nativeInterstitialAdManagerProvider,
            Provider<FacebookInterstitialManager> facebookInterstitialManagerProvider,
            Provider<DialogHelper> dialogHelperProvider) {
        this.appSettingsProvider = appSettingsProvider;
        this.admobBannerManagerProvider = admobBannerManagerProvider;
        this.facebookBannerManagerProvider = facebookBannerManagerProvider;
        this.interstitialAdPolicyProvider = interstitialAdPolicyProvider;
        this.mediaFileStoreProvider = mediaFileStoreProvider;
        this.remoteConfigReaderProvider = remoteConfigReaderProvider;
        this.interstitialAdManagerProvider = interstitialAdManagerProvider;
        this.nativeInterstitialAdManagerProvider = nativeInterstitialAdManagerProvider;
        this.facebookInterstitialManagerProvider = facebookInterstitialManagerProvider;
        this.dialogHelperProvider = dialogHelperProvider;
    }

    /**
     * Writes only adManager, the activity's own field, with a NativeInterstitialAdManager.
     */
    public static void injectNativeInterstitialAdManager(PdfContentViewActivity instance,
            NativeInterstitialAdManager nativeInterstitialAdManager) {
        instance.adManager = nativeInterstitialAdManager;
    }

    /**
     * The base-activity helpers run in the order of the constructor's parameters, from settings
     * through the dialog helper.
     */
    @Override
    public void injectMembers(PdfContentViewActivity instance) {
        BaseActivity_MembersInjector.injectAppSettings(instance, this.appSettingsProvider.get());
        BaseActivity_MembersInjector.injectAdmobBanner(instance, this.admobBannerManagerProvider.get());
        BaseActivity_MembersInjector.injectFacebookBanner(instance, this.facebookBannerManagerProvider.get());
        BaseActivity_MembersInjector.injectInterstitialPolicy(instance, this.interstitialAdPolicyProvider.get());
        BaseActivity_MembersInjector.injectMediaFileStore(instance, this.mediaFileStoreProvider.get());
        BaseActivity_MembersInjector.injectRemoteConfig(instance, this.remoteConfigReaderProvider.get());
        BaseActivity_MembersInjector.injectInterstitialManager(instance, this.interstitialAdManagerProvider.get());
        BaseActivity_MembersInjector.injectNativeInterstitial(instance, this.nativeInterstitialAdManagerProvider.get());
        BaseActivity_MembersInjector.injectFacebookInterstitial(instance, this.facebookInterstitialManagerProvider.get());
        BaseActivity_MembersInjector.injectDialogHelper(instance, this.dialogHelperProvider.get());
        // Calls get() a second time on the same provider, so adManager holds the same object as
        // the base field only if the provider hands out a shared instance, for example a scoped
        // one.
        injectNativeInterstitialAdManager(instance, this.nativeInterstitialAdManagerProvider.get());
    }
}
