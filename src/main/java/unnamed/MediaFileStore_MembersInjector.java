/*
 * Fills a MediaFileStore's remoteConfig and gson fields. injectMembers casts its Object argument
 * to MediaFileStore, so any other type throws ClassCastException, and then injectFields reads each
 * provider once. The static setters store a value as it is given and can be used without any
 * provider.
 */
package unnamed;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MediaFileStore's injected fields from their providers, remote config first, then Gson.
 */
public final class MediaFileStore_MembersInjector implements MembersInjector {
  private Provider<RemoteConfigReader> remoteConfigProvider;

  private Provider<Gson> gsonProvider;

  public MediaFileStore_MembersInjector(Provider<RemoteConfigReader> remoteConfigProvider,
      Provider<Gson> gsonProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  public static void setRemoteConfig(MediaFileStore instance, RemoteConfigReader remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void setGson(MediaFileStore instance, Gson gson) {
    instance.gson = gson;
  }

  public void injectFields(MediaFileStore instance) {
    setRemoteConfig(instance, remoteConfigProvider.get());
    setGson(instance, gsonProvider.get());
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((MediaFileStore) instance);
  }
}
