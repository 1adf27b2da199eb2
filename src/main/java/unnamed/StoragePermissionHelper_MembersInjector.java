/*
 * Typed MembersInjector, so injectMembers receives a StoragePermissionHelper directly and needs no
 * cast. It fetches a MediaFileStore from the provider and stores it through the static setter.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the one field StoragePermissionHelper declares.
 */
public final class StoragePermissionHelper_MembersInjector
    implements MembersInjector<StoragePermissionHelper> {
  private Provider<MediaFileStore> mediaFileStoreProvider;

  public StoragePermissionHelper_MembersInjector(Provider<MediaFileStore> mediaFileStoreProvider) {
    this.mediaFileStoreProvider = mediaFileStoreProvider;
  }

  public static void injectMediaFileStore(StoragePermissionHelper instance,
      MediaFileStore mediaFileStore) {
    instance.mediaFileStore = mediaFileStore;
  }

  @Override
  public void injectMembers(StoragePermissionHelper instance) {
    // Makes one provider lookup per call, so injecting the same helper twice replaces the field
    // with the second value.
    injectMediaFileStore(instance, mediaFileStoreProvider.get());
  }
}
