/*
 * Gives a BaseListFragment its AppSettings, RemoteConfigReader and MediaFileStore, taking one
 * value from each of three providers fixed at construction.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three fields that BaseListFragment declares. Subclass injectors call these static
 * setters first, then set their own fields.
 */
public final class BaseFragment_MembersInjector implements MembersInjector {
  private Provider<AppSettings> preferencesProvider;

  /**
   * Despite its name, this provider yields the RemoteConfigReader, and navigatorProvider below
   * yields the MediaFileStore.
   */
  private Provider<RemoteConfigReader> appSettingsProvider;

  private Provider<MediaFileStore> navigatorProvider;

  public BaseFragment_MembersInjector(Provider<AppSettings> preferencesProvider,
      Provider<RemoteConfigReader> appSettingsProvider,
      Provider<MediaFileStore> navigatorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Writes the fragment's appSettings field, so the target fields must be reachable from this
   * package.
   */
  public static void setPreferences(BaseListFragment instance, AppSettings preferences) {
    instance.appSettings = preferences;
  }

  public static void setRemoteConfigReader(BaseListFragment instance, RemoteConfigReader remoteConfigReader) {
    instance.remoteConfigReader = remoteConfigReader;
  }

  public static void setMediaFileStore(BaseListFragment instance, MediaFileStore mediaFileStore) {
    instance.mediaFileStore = mediaFileStore;
  }

  /**
   * Sets mediaFileStore, then remoteConfigReader, then appSettings; no setter reads another field,
   * so the order carries no dependency.
   */
  public void injectFields(BaseListFragment instance) {
    setMediaFileStore(instance, navigatorProvider.get());
    setRemoteConfigReader(instance, appSettingsProvider.get());
    setPreferences(instance, preferencesProvider.get());
  }

  /**
   * The class implements the raw MembersInjector type, which is why the parameter is an Object.
   */
  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for anything other than a BaseListFragment.
    injectFields((BaseListFragment) instance);
  }
}
