/*
 * Sets the three injected fields of a FileScanner from the providers given to the constructor.
 * injectMembers passes straight to injectFields, which reads each provider once and writes the
 * value through the static setters. The setters can also fill a single field without a provider.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileScanner_MembersInjector implements MembersInjector<FileScanner> {
  private Provider<RecentFilesManager> recentFilesRepoProvider;

  private Provider<RemoteConfigReader> remoteValuesProvider;

  private Provider<FileUtils> storageHelperProvider;

  public FileScanner_MembersInjector(Provider<RecentFilesManager> recentFilesRepoProvider,
      Provider<RemoteConfigReader> remoteValuesProvider,
      Provider<FileUtils> storageHelperProvider) {
    this.recentFilesRepoProvider = recentFilesRepoProvider;
    this.remoteValuesProvider = remoteValuesProvider;
    this.storageHelperProvider = storageHelperProvider;
  }

  @Override
  public void injectMembers(final FileScanner instance) {
      injectFields(instance);
  }

  /**
   * Calls get on each provider anew for every instance, so whether two instances share a value
   * depends on the provider.
   */
  public void injectFields(final FileScanner instance) {
      setRecentFilesRepo(instance, recentFilesRepoProvider.get());
      setRemoteValues(instance, remoteValuesProvider.get());
      setStorageHelper(instance, storageHelperProvider.get());
  }

  public static void setRecentFilesRepo(final FileScanner instance,
      final RecentFilesManager param) {
      instance.recentFilesRepo = param;
  }

  public static void setRemoteValues(final FileScanner instance, final RemoteConfigReader param) {
      instance.remoteValues = param;
  }

  /**
   * Writes the fileUtils field, not a field named after the setter.
   */
  public static void setStorageHelper(final FileScanner instance, final FileUtils param) {
      instance.fileUtils = param;
  }
}
