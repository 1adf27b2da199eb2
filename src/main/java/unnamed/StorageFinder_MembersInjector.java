/*
 * Sets the single remoteConfigReader field of a StorageFinder. injectMembers casts and calls
 * injectSettings, which fetches one value from the provider and passes it to the static setter.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Member injector for StorageFinder. injectMembers casts, so any other type throws
 * ClassCastException.
 */
public final class StorageFinder_MembersInjector implements MembersInjector {
  /**
   * Although named settingsProvider, this supplies a RemoteConfigReader, and injectSettings writes
   * it to remoteConfigReader, not to a settings field.
   */
  private Provider<RemoteConfigReader> settingsProvider;

  public StorageFinder_MembersInjector(Provider<RemoteConfigReader> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static void setRemoteConfigReader(StorageFinder instance, RemoteConfigReader remoteConfigReader) {
    instance.remoteConfigReader = remoteConfigReader;
  }

  public void injectSettings(StorageFinder instance) {
    setRemoteConfigReader(instance, settingsProvider.get());
  }

  @Override
  public void injectMembers(Object instance) {
    injectSettings((StorageFinder) instance);
  }
}
