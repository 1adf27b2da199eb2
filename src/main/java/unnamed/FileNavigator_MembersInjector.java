/*
 * Copies a MediaFileStore and a RecentFilesManager into a FileNavigator. injectMembers only
 * forwards to injectFields, so either entry point gives the same result.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the two package-private fields of FileNavigator through static setters, asking each
 * provider once per injection.
 */
public final class FileNavigator_MembersInjector implements MembersInjector<FileNavigator> {
  private Provider<MediaFileStore> mediaFileStoreProvider;

  /**
   * Supplies the RecentFilesManager value written to the field recentFilesRepo.
   */
  private Provider<RecentFilesManager> recentFilesRepoProvider;

  public FileNavigator_MembersInjector(Provider<MediaFileStore> mediaFileStoreProvider,
      Provider<RecentFilesManager> recentFilesRepoProvider) {
    this.mediaFileStoreProvider = mediaFileStoreProvider;
    this.recentFilesRepoProvider = recentFilesRepoProvider;
  }

  @Override
  public void injectMembers(final FileNavigator instance) {
      injectFields(instance);
  }

  /**
   * Media file store first, then recent files. Each step writes only its own field.
   */
  public void injectFields(final FileNavigator instance) {
      setMediaFileStore(instance, mediaFileStoreProvider.get());
      setRecentFilesRepo(instance, recentFilesRepoProvider.get());
  }

  /**
   * The static setters assign the given value as is, on any instance, without using the providers.
   */
  public static void setMediaFileStore(final FileNavigator instance, final MediaFileStore param) {
      instance.mediaFileStore = param;
  }

  public static void setRecentFilesRepo(final FileNavigator instance,
      final RecentFilesManager param) {
      instance.recentFilesRepo = param;
  }
}
