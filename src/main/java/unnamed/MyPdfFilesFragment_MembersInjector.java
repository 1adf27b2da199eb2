package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base fragment fields first, then the detector.
 */
public final class MyPdfFilesFragment_MembersInjector implements MembersInjector<MyPdfFilesFragment> {
    private Provider<AppSettings> appSettingsProvider;
    private Provider<FileNavigator> fileNavigatorProvider;
    private Provider<RemoteConfigReader> remoteConfigReaderProvider;
    private Provider<FileTypeDetector> fileTypeDetectorProvider;

    public static void injectFileTypeDetector(MyPdfFilesFragment instance, FileTypeDetector fileTypeDetector) {
        instance.fileTypeDetector = fileTypeDetector;
    }

    @Override
    public void injectMembers(MyPdfFilesFragment instance) {
        BaseMembersInjector.setNavigator(instance, this.fileNavigatorProvider.get());
        // setAppSettings receives the remote config reader and setPreferences receives the app
        // settings. Keep this pairing when editing.
        BaseMembersInjector.setAppSettings(instance, this.remoteConfigReaderProvider.get());
        BaseMembersInjector.setPreferences(instance, this.appSettingsProvider.get());
        injectFileTypeDetector(instance, this.fileTypeDetectorProvider.get());
    }
}
