/*
 * Fills five fields of SupportedFilesGridRecycler through static helpers, calling get() once on
 * each provider per injectMembers call. Helper names differ from the fields they write:
 * injectCacheProvider sets fileNavigator, injectTaskProvider puts the MediaFileStore in
 * drawableResolver, injectDataProvider sets playStoreLauncher, and injectViewProvider sets
 * supportedFilesScanner. Only injectDialogUtils, which writes dialogHelper, is close to its field.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.recycleviews.SupportedFilesGridRecycler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportedFilesGridRecycler_MembersInjector implements MembersInjector<SupportedFilesGridRecycler> {
    private Provider<FileNavigator> fileNavigatorProvider;
    private Provider<DialogHelper> dialogUtilsProvider;
    private Provider<MediaFileStore> mediaFileStoreProvider;
    private Provider<PlayStoreLauncher> playStoreLauncherProvider;
    private Provider<SupportedFilesScanner> fileScannerProvider;

    /**
     * The five Provider types are distinct, so passing them in the wrong order fails to compile
     * rather than misrouting values.
     */
    public SupportedFilesGridRecycler_MembersInjector(Provider<FileNavigator> fileNavigatorProvider,
            Provider<DialogHelper> dialogUtilsProvider,
            Provider<MediaFileStore> mediaFileStoreProvider,
            Provider<PlayStoreLauncher> playStoreLauncherProvider,
            Provider<SupportedFilesScanner> fileScannerProvider) {
        this.fileNavigatorProvider = fileNavigatorProvider;
        this.dialogUtilsProvider = dialogUtilsProvider;
        this.mediaFileStoreProvider = mediaFileStoreProvider;
        this.playStoreLauncherProvider = playStoreLauncherProvider;
        this.fileScannerProvider = fileScannerProvider;
    }

    public static void injectDialogUtils(SupportedFilesGridRecycler instance, DialogHelper dialogUtils) {
        instance.dialogHelper = dialogUtils;
    }

    /**
     * drawableResolver must be declared as MediaFileStore or a supertype of it for this assignment
     * to compile.
     */
    public static void injectTaskProvider(SupportedFilesGridRecycler instance, MediaFileStore taskProvider) {
        instance.drawableResolver = taskProvider;
    }

    public static void injectDataProvider(SupportedFilesGridRecycler instance, PlayStoreLauncher dataProvider) {
        instance.playStoreLauncher = dataProvider;
    }

    public static void injectCacheProvider(SupportedFilesGridRecycler instance, FileNavigator cacheProvider) {
        instance.fileNavigator = cacheProvider;
    }

    public static void injectViewProvider(SupportedFilesGridRecycler instance, SupportedFilesScanner viewProvider) {
        instance.supportedFilesScanner = viewProvider;
    }

    /**
     * The five writes go to separate fields, so reordering them does not change which value lands
     * where.
     */
    @Override
    public void injectMembers(SupportedFilesGridRecycler instance) {
        injectCacheProvider(instance, this.fileNavigatorProvider.get());
        injectDialogUtils(instance, this.dialogUtilsProvider.get());
        injectTaskProvider(instance, this.mediaFileStoreProvider.get());
        injectDataProvider(instance, this.playStoreLauncherProvider.get());
        injectViewProvider(instance, this.fileScannerProvider.get());
    }
}
