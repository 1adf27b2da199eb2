package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Member injector for StorageFinder. injectMembers casts, so any other type throws
 * ClassCastException.
 */
public final class StorageFinder_MembersInjector implements MembersInjector {
  private Provider<RemoteConfigReader> settingsProvider;

  public StorageFinder_MembersInjector(Provider<RemoteConfigReader> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static void setSettings(StorageFinder instance, RemoteConfigReader settings) {
    instance.remoteConfigReader = settings;
  }

  public void injectSettings(StorageFinder instance) {
    setSettings(instance, settingsProvider.get());
  }

  @Override
  public void injectMembers(Object instance) {
    injectSettings((StorageFinder) instance);
  }
}
