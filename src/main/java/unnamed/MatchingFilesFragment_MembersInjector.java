/*
 * Injects a MatchingFilesFragment from nine providers, each read once per injectFields call, for
 * nine field assignments. The MediaFileStore, RemoteConfigReader and AppSettings go through
 * BaseFragment_MembersInjector; the rest use this class's static setters. Provider field names do
 * not match their types: navigatorProvider supplies a MediaFileStore, appSettingsProvider a
 * RemoteConfigReader, statusHelperProvider an AdBannerManager and eventHelperProvider an
 * AdmobBannerManager.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects MatchingFilesFragment. The three base fields go through BaseFragment_MembersInjector,
 * then this fragment's own six fields are set.
 */
public final class MatchingFilesFragment_MembersInjector implements MembersInjector {
  /**
   * Providers stay unchanged from construction, and a null one fails only when injectFields calls
   * it.
   */
  private Provider<AppSettings> preferencesProvider;

  private Provider<FileScanner> fileSearcherProvider;

  private Provider<SupportedFilesScanner> fileRepositoryProvider;

  private Provider<RemoteConfigReader> appSettingsProvider;

  private Provider<StorageFinder> folderProvider;

  private Provider<DialogHelper> dialogHelperProvider;

  private Provider<MediaFileStore> navigatorProvider;

  private Provider<AdBannerManager> statusHelperProvider;

  private Provider<AdmobBannerManager> eventHelperProvider;

  /**
   * The parameter types are all distinct, so the nine arguments cannot be reordered without a
   * compile error.
   */
  public MatchingFilesFragment_MembersInjector(Provider<AppSettings> preferencesProvider,
      Provider<FileScanner> fileSearcherProvider, Provider<SupportedFilesScanner> fileRepositoryProvider,
      Provider<RemoteConfigReader> appSettingsProvider, Provider<StorageFinder> folderProvider,
      Provider<DialogHelper> dialogHelperProvider, Provider<MediaFileStore> navigatorProvider,
      Provider<AdBannerManager> statusHelperProvider,
      Provider<AdmobBannerManager> eventHelperProvider) {
    this.preferencesProvider = preferencesProvider;
    this.fileSearcherProvider = fileSearcherProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.folderProvider = folderProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.statusHelperProvider = statusHelperProvider;
    this.eventHelperProvider = eventHelperProvider;
  }

  /**
   * The eventHelper value is stored in the field admobBannerManager.
   */
  public static void setEventHelper(MatchingFilesFragment instance,
      AdmobBannerManager eventHelper) {
    instance.admobBannerManager = eventHelper;
  }

  /**
   * The statusHelper value is stored in adBannerManager, which is a separate field from
   * admobBannerManager.
   */
  public static void setStatusHelper(MatchingFilesFragment instance,
      AdBannerManager statusHelper) {
    instance.adBannerManager = statusHelper;
  }

  public static void setDialogHelper(MatchingFilesFragment instance,
      DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void setFileSearcher(MatchingFilesFragment instance,
      FileScanner fileSearcher) {
    instance.fileSearcher = fileSearcher;
  }

  public static void setFolderProvider(MatchingFilesFragment instance,
      StorageFinder folderProvider) {
    instance.folderProvider = folderProvider;
  }

  public static void setFileRepository(MatchingFilesFragment instance,
      SupportedFilesScanner fileRepository) {
    // Stores a SupportedFilesScanner in the fileRepository field.
    instance.fileRepository = fileRepository;
  }

  /**
   * Base fields first. Every field must be set before setupView continues, since right after
   * injection it reads folderProvider, statusHelper and remoteConfigReader.
   */
  public void injectFields(MatchingFilesFragment instance) {
    BaseFragment_MembersInjector.setMediaFileStore(instance, navigatorProvider.get());
    // appSettingsProvider yields a RemoteConfigReader, not AppSettings; AppSettings comes from
    // preferencesProvider on the next line.
    BaseFragment_MembersInjector.setRemoteConfigReader(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.setPreferences(instance, preferencesProvider.get());
    // The fragment's own fields start here, once all the base fields are in place.
    setFileSearcher(instance, fileSearcherProvider.get());
    setFileRepository(instance, fileRepositoryProvider.get());
    // Here folderProvider is the Provider. The fragment field of the same name holds the
    // StorageFinder itself.
    setFolderProvider(instance, folderProvider.get());
    setDialogHelper(instance, dialogHelperProvider.get());
    setEventHelper(instance, eventHelperProvider.get());
    setStatusHelper(instance, statusHelperProvider.get());
  }

  /**
   * The parameter is Object because this class implements the raw MembersInjector.
   */
  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException unless handed a MatchingFilesFragment.
    injectFields((MatchingFilesFragment) instance);
  }
}
