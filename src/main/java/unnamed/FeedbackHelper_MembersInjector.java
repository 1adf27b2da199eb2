/*
 * Copies one value from each of four providers into a FeedbackHelper per injection. A static
 * inject method per field also allows assigning a value directly.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the four fields FeedbackHelper declares.
 */
public final class FeedbackHelper_MembersInjector implements MembersInjector<FeedbackHelper> {
  private Provider<AppSettings> appSettingsProvider;
  private Provider<MediaFileStore> mediaFileStoreProvider;
  private Provider<DialogHelper> dialogHelperProvider;
  private Provider<StorageFinder> storageFinderProvider;

  public FeedbackHelper_MembersInjector(Provider<AppSettings> appSettingsProvider,
      Provider<MediaFileStore> mediaFileStoreProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<StorageFinder> storageFinderProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.mediaFileStoreProvider = mediaFileStoreProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.storageFinderProvider = storageFinderProvider;
  }

  /**
   * The static methods write the public fields of FeedbackHelper, so they work on any instance,
   * including one that has not gone through injectMembers.
   */
  public static void injectAppSettings(FeedbackHelper instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectMediaFileStore(FeedbackHelper instance, MediaFileStore mediaFileStore) {
    instance.mediaFileStore = mediaFileStore;
  }

  public static void injectDialogHelper(FeedbackHelper instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectStorageFinder(FeedbackHelper instance, StorageFinder storageFinder) {
    instance.storageFinder = storageFinder;
  }

  /**
   * The four assignments run here directly rather than through an injectFields method. The order
   * is app settings, media file store, dialog helper, storage finder.
   */
  @Override
  public void injectMembers(FeedbackHelper instance) {
    injectAppSettings(instance, appSettingsProvider.get());
    injectMediaFileStore(instance, mediaFileStoreProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectStorageFinder(instance, storageFinderProvider.get());
  }
}
