/*
 * Injects RecentFilesFragment using four providers in all. injectFields writes three values into
 * base-class fields through BaseFragment_MembersInjector, then four into the fragment's own
 * fields. injectMembers is the untyped entry point.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the base fields, then the fragment's own. The preferences, navigator and appSettings
 * providers are each read twice, once for the base field and once for the same-typed field here.
 */
public final class RecentFilesFragment_MembersInjector implements MembersInjector {
  private Provider<AppSettings> preferencesProvider;

  private Provider<FileScanner> fileSearcherProvider;

  /**
   * appSettingsProvider supplies a RemoteConfigReader, not an AppSettings; preferencesProvider is
   * the AppSettings source.
   */
  private Provider<RemoteConfigReader> appSettingsProvider;

  private Provider<MediaFileStore> navigatorProvider;

  public RecentFilesFragment_MembersInjector(Provider<AppSettings> preferencesProvider,
      Provider<FileScanner> fileSearcherProvider, Provider<RemoteConfigReader> appSettingsProvider,
      Provider<MediaFileStore> navigatorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.fileSearcherProvider = fileSearcherProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static void setPreferences(RecentFilesFragment instance, AppSettings preferences) {
    instance.preferences = preferences;
  }

  /**
   * Named setAppSettings, but it takes a RemoteConfigReader and writes remoteConfig; setNavigator
   * likewise writes fileStore.
   */
  public static void setAppSettings(RecentFilesFragment instance,
      RemoteConfigReader appSettings) {
    instance.remoteConfig = appSettings;
  }

  public static void setNavigator(RecentFilesFragment instance, MediaFileStore navigator) {
    instance.fileStore = navigator;
  }

  public static void setFileSearcher(RecentFilesFragment instance, FileScanner fileSearcher) {
    instance.fileSearcher = fileSearcher;
  }

  public void injectFields(RecentFilesFragment instance) {
    BaseFragment_MembersInjector.setMediaFileStore(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.setRemoteConfigReader(instance, appSettingsProvider.get());
    // Each of these providers is called again below. The base field and the fragment's same-typed
    // field may hold two different objects if the provider builds a new one on each get().
    BaseFragment_MembersInjector.setPreferences(instance, preferencesProvider.get());
    // fileSearcherProvider is the one provider used only once per call.
    setFileSearcher(instance, fileSearcherProvider.get());
    setPreferences(instance, preferencesProvider.get());
    setNavigator(instance, navigatorProvider.get());
    setAppSettings(instance, appSettingsProvider.get());
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException unless handed a RecentFilesFragment.
    injectFields((RecentFilesFragment) instance);
  }
}
