package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Member injector for ShareHelper. injectFields sets shareTracker, then appSettings, from their
 * providers. injectMembers casts, so any other type throws ClassCastException.
 */
public final class ShareHelper_MembersInjector implements MembersInjector {
  private Provider<MediaFileStore> trackerProvider;

  private Provider<RemoteConfigReader> settingsProvider;

  public ShareHelper_MembersInjector(Provider<MediaFileStore> trackerProvider,
      Provider<RemoteConfigReader> settingsProvider) {
    this.trackerProvider = trackerProvider;
    this.settingsProvider = settingsProvider;
  }

  public static void setAppSettings(ShareHelper instance, RemoteConfigReader appSettings) {
    instance.remoteConfigReader = appSettings;
  }

  public static void setShareTracker(ShareHelper instance, MediaFileStore shareTracker) {
    instance.mediaFileStore = shareTracker;
  }

  public void injectFields(ShareHelper instance) {
    setShareTracker(instance, trackerProvider.get());
    setAppSettings(instance, settingsProvider.get());
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((ShareHelper) instance);
  }
}
