/*
 * Fills a MyPdfFilesFragment: three base-fragment fields through BaseFragment_MembersInjector's
 * setters, then the fragment's own fileTypeDetector. Each injectMembers call takes one value from
 * every provider. The constructor expects the settings, media store, remote config and file-type
 * providers in that order.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPdfFilesFragment_MembersInjector implements MembersInjector<MyPdfFilesFragment> {
    private Provider<AppSettings> appSettingsProvider;
    private Provider<MediaFileStore> mediaFileStoreProvider;
    private Provider<RemoteConfigReader> remoteConfigReaderProvider;
    private Provider<FileUtils> fileTypeDetectorProvider;

    public MyPdfFilesFragment_MembersInjector(Provider<AppSettings> appSettingsProvider,
            Provider<MediaFileStore> mediaFileStoreProvider,
            Provider<RemoteConfigReader> remoteConfigReaderProvider,
            Provider<FileUtils> fileTypeDetectorProvider) {
        this.appSettingsProvider = appSettingsProvider;
        this.mediaFileStoreProvider = mediaFileStoreProvider;
        this.remoteConfigReaderProvider = remoteConfigReaderProvider;
        this.fileTypeDetectorProvider = fileTypeDetectorProvider;
    }

    /**
     * Writes the package-visible field directly, so the fragment and this class must share a
     * package.
     */
    public static void injectFileTypeDetector(MyPdfFilesFragment instance, FileUtils fileTypeDetector) {
        instance.fileTypeDetector = fileTypeDetector;
    }

    @Override
    public void injectMembers(MyPdfFilesFragment instance) {
        // Base-class fields come first, then the fragment's own field.
        BaseFragment_MembersInjector.setMediaFileStore(instance, this.mediaFileStoreProvider.get());
        // setRemoteConfigReader receives the remote config reader and setPreferences receives the app
        // settings. Keep this pairing when editing.
        BaseFragment_MembersInjector.setRemoteConfigReader(instance, this.remoteConfigReaderProvider.get());
        BaseFragment_MembersInjector.setPreferences(instance, this.appSettingsProvider.get());
        injectFileTypeDetector(instance, this.fileTypeDetectorProvider.get());
    }
}
