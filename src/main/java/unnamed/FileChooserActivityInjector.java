package unnamed;

import com.mibenor.sourcecodeviewer.internalstorage.FileChooserActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills FileChooserActivity in two stages. It sets the BaseActivity fields through
 * BaseActivityInjector, then sets the four fields of its own.
 */
public final class FileChooserActivityInjector implements MembersInjector<FileChooserActivity> {
    private Provider<AppSettings> trackerProvider;
    private Provider<AdmobBannerManager> admobBannerManagerProvider;
    private Provider<FacebookBannerManager> facebookBannerManagerProvider;
    private Provider<InterstitialAdPolicy> interstitialAdPolicyProvider;
    private Provider<MediaFileStore> mediaFileStoreProvider;
    private Provider<RemoteConfigReader> remoteConfigReaderProvider;
    private Provider<InterstitialAdManager> interstitialAdManagerProvider;
    private Provider<NativeInterstitialAdManager> nativeInterstitialAdManagerProvider;
    private Provider<FacebookInterstitialManager> facebookInterstitialManagerProvider;
    private Provider<DialogHelper> dialogHelperProvider;
    private Provider<FileOpener> fileOpenerProvider;
    private Provider<FileScanner2> fileScannerProvider;
    private Provider<FileNavigator> fileNavigatorProvider;

    @Override
    public void injectMembers(FileChooserActivity instance) {
        injectFields(instance);
    }

    /**
     * Each provider is read once per call. The order is not significant because each step sets
     * only one field.
     */
    public void injectFields(FileChooserActivity instance) {
        // The provider named trackerProvider supplies the AppSettings field.
        BaseActivityInjector.injectAppSettings(instance, trackerProvider.get());
        BaseActivityInjector.injectAdmobBannerManager(instance, admobBannerManagerProvider.get());
        BaseActivityInjector.injectFacebookBannerManager(instance, facebookBannerManagerProvider.get());
        BaseActivityInjector.injectInterstitialAdPolicy(instance, interstitialAdPolicyProvider.get());
        BaseActivityInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
        BaseActivityInjector.injectRemoteConfigReader(instance, remoteConfigReaderProvider.get());
        BaseActivityInjector.injectInterstitialAdManager(instance, interstitialAdManagerProvider.get());
        BaseActivityInjector.injectNativeInterstitialAdManager(instance, nativeInterstitialAdManagerProvider.get());
        BaseActivityInjector.injectFacebookInterstitialManager(instance, facebookInterstitialManagerProvider.get());
        BaseActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
        // appInfo reads the same MediaFileStore provider as the base field, through a second
        // get(). Whether both fields hold one instance depends on that provider's scope.
        injectAppInfo(instance, mediaFileStoreProvider.get());
        injectFileOpener(instance, fileOpenerProvider.get());
        injectFileScanner(instance, fileScannerProvider.get());
        injectFileNavigator(instance, fileNavigatorProvider.get());
    }

    public static void injectFileOpener(FileChooserActivity instance, FileOpener fileOpener) {
        instance.fileOpener = fileOpener;
    }

    public static void injectAppInfo(FileChooserActivity instance, MediaFileStore appInfo) {
        instance.appInfo = appInfo;
    }

    public static void injectFileNavigator(FileChooserActivity instance, FileNavigator fileNavigator) {
        instance.fileNavigator = fileNavigator;
    }

    public static void injectFileScanner(FileChooserActivity instance, FileScanner2 fileScanner2) {
        instance.fileScanner = fileScanner2;
    }
}
