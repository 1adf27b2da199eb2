package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the one field StoragePermissionHelper declares.
 */
public final class StoragePermissionHelper_MembersInjector
    implements MembersInjector<StoragePermissionHelper> {
  private Provider<MediaFileStore> prefsProvider;

  public StoragePermissionHelper_MembersInjector(Provider<MediaFileStore> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static void injectPrefs(StoragePermissionHelper instance, MediaFileStore prefs) {
    instance.mediaFileStore = prefs;
  }

  @Override
  public void injectMembers(StoragePermissionHelper instance) {
    injectPrefs(instance, prefsProvider.get());
  }
}
