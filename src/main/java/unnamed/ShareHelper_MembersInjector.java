/*
 * Gives ShareHelper its MediaFileStore and RemoteConfigReader, each taken fresh from its provider
 * whenever injectFields runs.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Member injector for ShareHelper. injectFields sets mediaFileStore, then remoteConfigReader, from their
 * providers. injectMembers casts, so any other type throws ClassCastException.
 */
public final class ShareHelper_MembersInjector implements MembersInjector {
  /**
   * trackerProvider supplies the MediaFileStore and settingsProvider the RemoteConfigReader.
   */
  private Provider<MediaFileStore> trackerProvider;

  private Provider<RemoteConfigReader> settingsProvider;

  public ShareHelper_MembersInjector(Provider<MediaFileStore> trackerProvider,
      Provider<RemoteConfigReader> settingsProvider) {
    this.trackerProvider = trackerProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * The static setters only assign, so they can be called directly with any value, null included.
   */
  public static void setRemoteConfigReader(ShareHelper instance, RemoteConfigReader remoteConfigReader) {
    instance.remoteConfigReader = remoteConfigReader;
  }

  public static void setMediaFileStore(ShareHelper instance, MediaFileStore mediaFileStore) {
    instance.mediaFileStore = mediaFileStore;
  }

  /**
   * The two setters write different fields, so their order does not change the result.
   */
  public void injectFields(ShareHelper instance) {
    setMediaFileStore(instance, trackerProvider.get());
    setRemoteConfigReader(instance, settingsProvider.get());
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((ShareHelper) instance);
  }
}
