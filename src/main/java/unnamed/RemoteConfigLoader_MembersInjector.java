/*
 * Injects RemoteConfigLoader with a FirebaseDatabase, app settings, a media file store, a dialog
 * helper and a config initializer. The constructor stores one provider per field. injectMembers
 * asks each provider once per call and passes the result to the matching static setter, so a
 * second injection overwrites all five fields with new values.
 */
package unnamed;

import com.google.firebase.database.FirebaseDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each static inject method assigns one field directly; injectMembers fills all five.
 */
public final class RemoteConfigLoader_MembersInjector implements MembersInjector<RemoteConfigLoader> {
  private Provider<FirebaseDatabase> databaseProvider;
  /**
   * preferenceStoreProvider supplies AppSettings and feeds the appSettings field.
   */
  private Provider<AppSettings> preferenceStoreProvider;
  private Provider<MediaFileStore> mediaFileStoreProvider;
  private Provider<DialogHelper> dialogHelperProvider;
  private Provider<ConfigInitializer> configInitializerProvider;

  /**
   * Parameters follow the field list; all five types differ, so the compiler catches a swapped
   * argument.
   */
  public RemoteConfigLoader_MembersInjector(Provider<FirebaseDatabase> databaseProvider,
      Provider<AppSettings> preferenceStoreProvider, Provider<MediaFileStore> mediaFileStoreProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ConfigInitializer> configInitializerProvider) {
    this.databaseProvider = databaseProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.mediaFileStoreProvider = mediaFileStoreProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.configInitializerProvider = configInitializerProvider;
  }

  /**
   * Only stores the FirebaseDatabase reference it is given; nothing here opens or configures a
   * connection.
   */
  public static void injectFirebaseDatabase(RemoteConfigLoader instance,
      FirebaseDatabase firebaseDatabase) {
    instance.firebaseDatabase = firebaseDatabase;
  }

  public static void injectAppSettings(RemoteConfigLoader instance,
      AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectDialogHelper(RemoteConfigLoader instance,
      DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectMediaFileStore(RemoteConfigLoader instance, MediaFileStore mediaFileStore) {
    instance.mediaFileStore = mediaFileStore;
  }

  /**
   * Each static setter overwrites its field, and null is stored as is.
   */
  public static void injectConfigInitializer(RemoteConfigLoader instance, ConfigInitializer configInitializer) {
    instance.configInitializer = configInitializer;
  }

  /**
   * Typed, so callers holding a MembersInjector<RemoteConfigLoader> need no cast.
   */
  @Override
  public void injectMembers(RemoteConfigLoader instance) {
    // No field here reads another, so the order carries no dependency. All five are set before the
    // RemoteConfigLoader constructor reads firebaseDatabase.
    injectFirebaseDatabase(instance, databaseProvider.get());
    injectAppSettings(instance, preferenceStoreProvider.get());
    injectMediaFileStore(instance, mediaFileStoreProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectConfigInitializer(instance, configInitializerProvider.get());
  }

}
