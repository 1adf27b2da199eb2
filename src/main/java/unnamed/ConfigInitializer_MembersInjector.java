/*
 * Fills the jsonFileUpdater and remoteConfigReader fields of a ConfigInitializer. injectMembers
 * hands off to injectFields, which asks each provider for a value and passes it to a static setter
 * that only assigns the field; the setters are public, so one field can also be set alone.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigInitializer_MembersInjector implements MembersInjector<ConfigInitializer> {
  private Provider<RemoteConfigReader> remoteValuesProvider;

  private Provider<JsonFileUpdater> jsonFileUpdaterProvider;

  /**
   * remoteValuesProvider is the source for the remoteConfigReader field, so the provider names do
   * not match the field names.
   */
  public ConfigInitializer_MembersInjector(Provider<RemoteConfigReader> remoteValuesProvider,
      Provider<JsonFileUpdater> jsonFileUpdaterProvider) {
    this.remoteValuesProvider = remoteValuesProvider;
    this.jsonFileUpdaterProvider = jsonFileUpdaterProvider;
  }

  @Override
  public void injectMembers(final ConfigInitializer instance) {
      injectFields(instance);
  }

  /**
   * Sets jsonFileUpdater before remoteConfigReader; neither setter reads the other field.
   */
  public void injectFields(final ConfigInitializer instance) {
      setJsonFileUpdater(instance, jsonFileUpdaterProvider.get());
      setRemoteConfigReader(instance, remoteValuesProvider.get());
  }

  public static void setJsonFileUpdater(final ConfigInitializer instance, final JsonFileUpdater param) {
      instance.jsonFileUpdater = param;
  }

  public static void setRemoteConfigReader(final ConfigInitializer instance, final RemoteConfigReader param) {
      instance.remoteConfigReader = param;
  }
}
