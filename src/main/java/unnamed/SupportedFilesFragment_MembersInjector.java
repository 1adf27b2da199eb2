/*
 * Holds eight providers and writes one field per provider in injectFields. Several provider names
 * do not match what they supply. navigatorProvider gives the MediaFileStore, appSettingsProvider
 * the RemoteConfigReader, trackerProvider the InterstitialAdManager, sessionHandlerProvider the
 * RewardAdManager, iconLoaderProvider the ExitPromoDialog, permissionHelperProvider the FileUtils,
 * and fileRepositoryProvider the SupportedFilesScanner.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects SupportedFilesFragment. The three base fields go through BaseFragment_MembersInjector,
 * then this fragment's own five fields are set.
 */
public final class SupportedFilesFragment_MembersInjector implements MembersInjector {
  private Provider<AppSettings> preferencesProvider;

  private Provider<SupportedFilesScanner> fileRepositoryProvider;

  private Provider<RemoteConfigReader> appSettingsProvider;

  /**
   * Supplies FileUtils, which setPermissionHelper stores in the fragment's fileUtils field.
   */
  private Provider<FileUtils> permissionHelperProvider;

  private Provider<MediaFileStore> navigatorProvider;

  private Provider<RewardAdManager> sessionHandlerProvider;

  private Provider<InterstitialAdManager> trackerProvider;

  private Provider<ExitPromoDialog> iconLoaderProvider;

  /**
   * Every parameter type is distinct, so two swapped arguments fail to compile rather than wiring
   * the wrong object into a field.
   */
  public SupportedFilesFragment_MembersInjector(Provider<AppSettings> preferencesProvider,
      Provider<SupportedFilesScanner> fileRepositoryProvider,
      Provider<RemoteConfigReader> appSettingsProvider,
      Provider<FileUtils> permissionHelperProvider, Provider<MediaFileStore> navigatorProvider,
      Provider<RewardAdManager> sessionHandlerProvider,
      Provider<InterstitialAdManager> trackerProvider,
      Provider<ExitPromoDialog> iconLoaderProvider) {
    this.preferencesProvider = preferencesProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.trackerProvider = trackerProvider;
    this.iconLoaderProvider = iconLoaderProvider;
  }

  /**
   * Like every setter here, it is static and public, so a single fragment field can be set without
   * building the injector.
   */
  public static void setInterstitialAdManager(SupportedFilesFragment instance,
      InterstitialAdManager interstitialAdManager) {
    instance.interstitialAdManager = interstitialAdManager;
  }

  public static void setRewardAdManager(SupportedFilesFragment instance,
      RewardAdManager rewardAdManager) {
    instance.rewardAdManager = rewardAdManager;
  }

  public static void setExitPromoDialog(SupportedFilesFragment instance, ExitPromoDialog exitPromoDialog) {
    instance.exitPromoDialog = exitPromoDialog;
  }

  /**
   * Writes fileUtils; the fragment has no field named permissionHelper in this code.
   */
  public static void setPermissionHelper(SupportedFilesFragment instance,
      FileUtils permissionHelper) {
    instance.fileUtils = permissionHelper;
  }

  /**
   * fileRepository receives the SupportedFilesScanner that the fragment uses to load its supported
   * file list.
   */
  public static void setFileRepository(SupportedFilesFragment instance,
      SupportedFilesScanner fileRepository) {
    instance.fileRepository = fileRepository;
  }

  /**
   * Base-class fields are set first. Every setter writes a distinct field, so the order among the
   * fragment's own setters does not matter. All must be set before setupView runs
   * loadSupportedFiles.
   */
  public void injectFields(SupportedFilesFragment instance) {
    // The base setters are called statically, so only this class's providers feed the base fields;
    // BaseFragment_MembersInjector's own providers, if any, are not involved.
    BaseFragment_MembersInjector.setMediaFileStore(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.setRemoteConfigReader(instance, appSettingsProvider.get());
    BaseFragment_MembersInjector.setPreferences(instance, preferencesProvider.get());
    // From here on each provider is queried exactly once per call, and a null provider throws
    // NullPointerException partway through, after the base fields are already set.
    setFileRepository(instance, fileRepositoryProvider.get());
    setInterstitialAdManager(instance, trackerProvider.get());
    setRewardAdManager(instance, sessionHandlerProvider.get());
    setExitPromoDialog(instance, iconLoaderProvider.get());
    setPermissionHelper(instance, permissionHelperProvider.get());
  }

  /**
   * Raw MembersInjector type, hence the Object parameter.
   */
  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException unless handed a SupportedFilesFragment.
    injectFields((SupportedFilesFragment) instance);
  }
}
