/*
 * Fills four fields of MatchingFilesGridRecycler through static helpers, calling get() once on
 * each provider per injectMembers call. The provider field names do not describe what they hold:
 * cacheProvider gives the FileNavigator stored in fileOpener, filesProvider the
 * RecentFilesManager, gsonProvider the AppSettings, and clipboardProvider the MediaFileStore
 * stored in mediaFileStore.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.recycleviews.MatchingFilesGridRecycler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each static helper writes a field whose name differs from its own. For example, injectGsonUtil
 * fills preferences and injectTaskProvider fills fileStorage.
 */
public final class MatchingFilesGridRecycler_MembersInjector implements MembersInjector<MatchingFilesGridRecycler> {
    private Provider<FileNavigator> cacheProvider;
    private Provider<RecentFilesManager> filesProvider;
    private Provider<AppSettings> gsonProvider;
    private Provider<MediaFileStore> clipboardProvider;

    /**
     * Each argument has a distinct Provider type, so passing them in the wrong order fails to
     * compile rather than misrouting values.
     */
    public MatchingFilesGridRecycler_MembersInjector(Provider<FileNavigator> cacheProvider,
            Provider<RecentFilesManager> filesProvider, Provider<AppSettings> gsonProvider,
            Provider<MediaFileStore> clipboardProvider) {
        this.cacheProvider = cacheProvider;
        this.filesProvider = filesProvider;
        this.gsonProvider = gsonProvider;
        this.clipboardProvider = clipboardProvider;
    }

    public static void injectFilesDirProvider(MatchingFilesGridRecycler instance, RecentFilesManager filesDirProvider) {
        instance.recentFilesManager = filesDirProvider;
    }

    public static void injectTaskProvider(MatchingFilesGridRecycler instance, MediaFileStore taskProvider) {
        instance.mediaFileStore = taskProvider;
    }

    public static void injectGsonUtil(MatchingFilesGridRecycler instance, AppSettings gsonUtil) {
        instance.preferences = gsonUtil;
    }

    public static void injectCacheProvider(MatchingFilesGridRecycler instance, FileNavigator cacheProvider) {
        instance.fileOpener = cacheProvider;
    }

    /**
     * Writes fileOpener, recentFilesManager, preferences, then mediaFileStore; each write sets a
     * separate field, so their order carries no dependency.
     */
    @Override
    public void injectMembers(MatchingFilesGridRecycler instance) {
        injectCacheProvider(instance, this.cacheProvider.get());
        injectFilesDirProvider(instance, this.filesProvider.get());
        injectGsonUtil(instance, this.gsonProvider.get());
        injectTaskProvider(instance, this.clipboardProvider.get());
    }
}
