/*
 * Fills the two injected fields of a JsonFileUpdater, preferenceStore and storageConfig, from the
 * providers given to the constructor. Each static inject method sets one field and can be called
 * without an injector.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JsonFileUpdater_MembersInjector implements MembersInjector<JsonFileUpdater> {
  private Provider<AppSettings> preferenceStoreProvider;
  private Provider<RemoteConfigReader> storageConfigProvider;

  public JsonFileUpdater_MembersInjector(Provider<AppSettings> preferenceStoreProvider,
      Provider<RemoteConfigReader> storageConfigProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.storageConfigProvider = storageConfigProvider;
  }

  public static void injectPreferenceStore(JsonFileUpdater instance, AppSettings preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectStorageConfig(JsonFileUpdater instance,
      RemoteConfigReader storageConfig) {
    instance.storageConfig = storageConfig;
  }

  @Override
  public void injectMembers(JsonFileUpdater instance) {
    // storageConfig is set before preferenceStore, and each provider's get runs once per injected
    // instance.
    injectStorageConfig(instance, storageConfigProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
  }

}
