/*
 * Holds three providers and copies one value from each into a DialogHelper per injection. The
 * static setters can also be called on their own with any values.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills DialogHelper's three injected fields from their providers. The setters write the
 * package-private fields directly, so those fields must stay non-private.
 */
public final class DialogHelper_MembersInjector implements MembersInjector {
  private Provider<AppSettings> preferencesProvider;

  private Provider<RemoteConfigReader> remoteConfigProvider;

  private Provider<MediaFileStore> mediaFileStoreProvider;

  public DialogHelper_MembersInjector(Provider<AppSettings> preferencesProvider,
      Provider<RemoteConfigReader> remoteConfigProvider,
      Provider<MediaFileStore> mediaFileStoreProvider) {
    this.preferencesProvider = preferencesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.mediaFileStoreProvider = mediaFileStoreProvider;
  }

  public static void setPreferences(DialogHelper instance, AppSettings preferences) {
    instance.preferences = preferences;
  }

  public static void setRemoteConfig(DialogHelper instance, RemoteConfigReader remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void setMediaFileStore(DialogHelper instance, MediaFileStore mediaFileStore) {
    instance.mediaFileStore = mediaFileStore;
  }

  /**
   * Each provider is asked once per call, in the order preferences, media file store, remote
   * config, which differs from the constructor's order. Each step sets only its own field.
   */
  public void injectFields(DialogHelper instance) {
    setPreferences(instance, preferencesProvider.get());
    setMediaFileStore(instance, mediaFileStoreProvider.get());
    setRemoteConfig(instance, remoteConfigProvider.get());
  }

  @Override
  public void injectMembers(Object instance) {
    // The class implements the raw MembersInjector, so the argument arrives as Object and is cast.
    // Anything other than a DialogHelper fails with ClassCastException.
    injectFields((DialogHelper) instance);
  }
}
