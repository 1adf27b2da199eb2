package unnamed;

import com.google.firebase.database.FirebaseDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each static inject method assigns one field directly; injectMembers fills all five.
 */
public final class RemoteConfigLoader_MembersInjector implements MembersInjector<RemoteConfigLoader> {
  private Provider<FirebaseDatabase> databaseProvider;
  private Provider<AppSettings> preferenceStoreProvider;
  private Provider<MediaFileStore> adTrackerProvider;
  private Provider<DialogHelper> adConfigApplierProvider;
  private Provider<ConfigInitializer> adLoaderProvider;

  public RemoteConfigLoader_MembersInjector(Provider<FirebaseDatabase> databaseProvider,
      Provider<AppSettings> preferenceStoreProvider, Provider<MediaFileStore> adTrackerProvider,
      Provider<DialogHelper> adConfigApplierProvider,
      Provider<ConfigInitializer> adLoaderProvider) {
    this.databaseProvider = databaseProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.adTrackerProvider = adTrackerProvider;
    this.adConfigApplierProvider = adConfigApplierProvider;
    this.adLoaderProvider = adLoaderProvider;
  }

  public static void injectDatabaseProvider(RemoteConfigLoader instance,
      FirebaseDatabase databaseProvider) {
    instance.firebaseDatabase = databaseProvider;
  }

  public static void injectPreferenceStore(RemoteConfigLoader instance,
      AppSettings preferenceStore) {
    instance.appSettings = preferenceStore;
  }

  public static void injectAdConfigApplier(RemoteConfigLoader instance,
      DialogHelper adConfigApplier) {
    instance.dialogHelper = adConfigApplier;
  }

  public static void injectAdTracker(RemoteConfigLoader instance, MediaFileStore adTracker) {
    instance.mediaFileStore = adTracker;
  }

  public static void injectAdLoader(RemoteConfigLoader instance, ConfigInitializer adLoader) {
    instance.configInitializer = adLoader;
  }

  @Override
  public void injectMembers(RemoteConfigLoader instance) {
    // No field here reads another, so the order carries no dependency. All five are set before the
    // RemoteConfigLoader constructor reads firebaseDatabase.
    injectDatabaseProvider(instance, databaseProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectAdTracker(instance, adTrackerProvider.get());
    injectAdConfigApplier(instance, adConfigApplierProvider.get());
    injectAdLoader(instance, adLoaderProvider.get());
  }

}
