/*
 * Injects PermissionActivity from four providers. injectMembers takes an untyped object, casts it
 * and hands it to injectFields. injectFields asks each provider once and stores the result through
 * one static setter per field.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.activities.PermissionActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PermissionActivity's four fields directly. No BaseActivity_MembersInjector call is made for
 * this activity.
 */
public final class PermissionActivity_MembersInjector implements MembersInjector {
  /**
   * Each provider is read once per injectFields call, so a provider that builds new objects yields
   * fresh ones for every activity injected.
   */
  private Provider<MediaFileStore> mediaFileStoreProvider;
  private Provider<AppSettings> settingsProvider;
  private Provider<SplashBannerManager> splashBannerProvider;
  private Provider<RemoteConfigReader> remoteConfigProvider;

  /**
   * All four providers have distinct generic types, so the compiler catches a reordered call.
   */
  public PermissionActivity_MembersInjector(Provider<MediaFileStore> mediaFileStoreProvider,
      Provider<AppSettings> settingsProvider, Provider<SplashBannerManager> splashBannerProvider,
      Provider<RemoteConfigReader> remoteConfigProvider) {
    this.mediaFileStoreProvider = mediaFileStoreProvider;
    this.settingsProvider = settingsProvider;
    this.splashBannerProvider = splashBannerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Writes the AppSettings value into the field named preferences.
   */
  public static void injectSettings(PermissionActivity instance, AppSettings settings) {
    instance.preferences = settings;
  }

  /**
   * Plain assignment; passing null clears the field.
   */
  public static void injectSplashBannerManager(PermissionActivity instance,
      SplashBannerManager splashBannerManager) {
    instance.splashBannerManager = splashBannerManager;
  }

  public static void injectRemoteConfigReader(PermissionActivity instance,
      RemoteConfigReader remoteConfigReader) {
    instance.remoteConfigReader = remoteConfigReader;
  }

  public static void injectMediaFileStore(PermissionActivity instance, MediaFileStore mediaFileStore) {
    instance.mediaFileStore = mediaFileStore;
  }

  /**
   * The cast is unchecked; an object of any other type throws ClassCastException and no field is
   * set.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFields((PermissionActivity) instance);
  }

  public void injectFields(PermissionActivity instance) {
    // Each setter writes a different field, so the call order does not change the result.
    injectMediaFileStore(instance, mediaFileStoreProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectSplashBannerManager(instance, splashBannerProvider.get());
    injectRemoteConfigReader(instance, remoteConfigProvider.get());
  }
}
