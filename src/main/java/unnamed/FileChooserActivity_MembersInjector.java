/*
 * Thirteen providers feed fourteen assignments per injection. Ten go through
 * BaseActivity_MembersInjector's static methods and four go through the static methods at the end
 * of this class. Only mediaFileStoreProvider is read twice, once for each group. injectMembers
 * forwards to injectFields, so either entry point gives the same result.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.internalstorage.FileChooserActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills FileChooserActivity in two stages. It sets the BaseActivity fields through
 * BaseActivity_MembersInjector, then sets the four fields of its own.
 */
public final class FileChooserActivity_MembersInjector implements MembersInjector<FileChooserActivity> {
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
    /**
     * Used only for the mimeResolver assignment.
     */
    private Provider<FileUtils> fileUtilsProvider;
    /**
     * Used only for the fileTypeRepository assignment, through injectFileTypeRepository.
     */
    private Provider<SupportedFilesScanner> supportedFilesScannerProvider;
    /**
     * Used only for the fileOpener assignment.
     */
    private Provider<FileNavigator> fileNavigatorProvider;

    /**
     * Each of the thirteen parameters is a Provider of a different type, so swapping two arguments
     * fails to compile. The constructor only stores the providers and asks none of them for a
     * value.
     */
    public FileChooserActivity_MembersInjector(Provider<AppSettings> trackerProvider,
            Provider<AdmobBannerManager> admobBannerManagerProvider,
            Provider<FacebookBannerManager> facebookBannerManagerProvider,
            Provider<InterstitialAdPolicy> interstitialAdPolicyProvider,
            Provider<MediaFileStore> mediaFileStoreProvider,
            Provider<RemoteConfigReader> remoteConfigReaderProvider,
            Provider<InterstitialAdManager> interstitialAdManagerProvider,
            Provider<NativeInterstitialAdManager> nativeInterstitialAdManagerProvider,
            Provider<FacebookInterstitialManager> facebookInterstitialManagerProvider,
            Provider<DialogHelper> dialogHelperProvider, Provider<FileUtils> fileUtilsProvider,
            Provider<SupportedFilesScanner> supportedFilesScannerProvider,
            Provider<FileNavigator> fileNavigatorProvider) {
        this.trackerProvider = trackerProvider;
        this.admobBannerManagerProvider = admobBannerManagerProvider;
        this.facebookBannerManagerProvider = facebookBannerManagerProvider;
        this.interstitialAdPolicyProvider = interstitialAdPolicyProvider;
        this.mediaFileStoreProvider = mediaFileStoreProvider;
        this.remoteConfigReaderProvider = remoteConfigReaderProvider;
        this.interstitialAdManagerProvider = interstitialAdManagerProvider;
        this.nativeInterstitialAdManagerProvider = nativeInterstitialAdManagerProvider;
        this.facebookInterstitialManagerProvider = facebookInterstitialManagerProvider;
        this.dialogHelperProvider = dialogHelperProvider;
        this.fileUtilsProvider = fileUtilsProvider;
        this.supportedFilesScannerProvider = supportedFilesScannerProvider;
        this.fileNavigatorProvider = fileNavigatorProvider;
    }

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
        BaseActivity_MembersInjector.injectAppSettings(instance, trackerProvider.get());
        BaseActivity_MembersInjector.injectAdmobBanner(instance, admobBannerManagerProvider.get());
        BaseActivity_MembersInjector.injectFacebookBanner(instance, facebookBannerManagerProvider.get());
        BaseActivity_MembersInjector.injectInterstitialPolicy(instance, interstitialAdPolicyProvider.get());
        BaseActivity_MembersInjector.injectMediaFileStore(instance, mediaFileStoreProvider.get());
        // The RemoteConfigReader goes only through the base-class method. None of this class's own
        // static methods takes one.
        BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigReaderProvider.get());
        BaseActivity_MembersInjector.injectInterstitialManager(instance, interstitialAdManagerProvider.get());
        BaseActivity_MembersInjector.injectNativeInterstitial(instance, nativeInterstitialAdManagerProvider.get());
        BaseActivity_MembersInjector.injectFacebookInterstitial(instance, facebookInterstitialManagerProvider.get());
        // This ends the base-class calls. The four calls below go through this class's own static
        // methods.
        BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
        // mediaFileStore reads the same MediaFileStore provider as the base field, through a second
        // get(). Whether both fields hold one instance depends on that provider's scope.
        injectMediaFileStore(instance, mediaFileStoreProvider.get());
        // FileUtils reaches the instance only through this call. None of the base-class calls
        // takes a FileUtils.
        injectFileUtils(instance, fileUtilsProvider.get());
        // The setter named injectFileTypeRepository takes the SupportedFilesScanner value and
        // stores it in the fileTypeRepository field.
        injectFileTypeRepository(instance, supportedFilesScannerProvider.get());
        injectFileNavigator(instance, fileNavigatorProvider.get());
    }

    /**
     * Stores the FileUtils value in the field mimeResolver, whose name differs from the setter's.
     */
    public static void injectFileUtils(FileChooserActivity instance, FileUtils fileUtils) {
        instance.mimeResolver = fileUtils;
    }

    public static void injectMediaFileStore(FileChooserActivity instance, MediaFileStore mediaFileStore) {
        instance.mediaFileStore = mediaFileStore;
    }

    /**
     * Stores the FileNavigator value in the field fileOpener.
     */
    public static void injectFileNavigator(FileChooserActivity instance, FileNavigator fileNavigator) {
        instance.fileOpener = fileNavigator;
    }

    public static void injectFileTypeRepository(FileChooserActivity instance, SupportedFilesScanner supportedFilesScanner) {
        instance.fileTypeRepository = supportedFilesScanner;
    }
}
