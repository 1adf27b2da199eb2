/*
 * Fills the four @Inject fields of SupportedFilesScanner, one provider each, so that
 * loadSupportedFileTypes, scanDirectory and matchesFile find their collaborators set. Those fields
 * are package-private, and these setters in the same package write them directly. Each injection
 * call fetches fresh values from every provider.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Member injector for SupportedFilesScanner. It sets configLoader, storage, fileUtils and
 * appSettings, in that order, from their providers. injectMembers casts, so passing any other type
 * throws ClassCastException.
 */
public final class SupportedFilesScanner_MembersInjector implements MembersInjector {
  /**
   * configLoader is what loadSupportedFileTypes uses to turn the server JSON into a
   * SupportedFilesResponse.
   */
  private Provider<AssetJsonLoader> configLoaderProvider;

  /**
   * storage supplies getStorageDirs, which scanDirectory walks when a subfolder scan is requested.
   */
  private Provider<StorageFinder> storageProvider;

  /**
   * fileUtils extracts extensions in matchesFile; left unset, the first non-null, non-sentinel
   * file checked would throw NullPointerException.
   */
  private Provider<FileUtils> fileUtilsProvider;

  private Provider<AppSettings> appSettingsProvider;

  public SupportedFilesScanner_MembersInjector(Provider<AssetJsonLoader> configLoaderProvider,
      Provider<StorageFinder> storageProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.configLoaderProvider = configLoaderProvider;
    this.storageProvider = storageProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static void setAppSettings(SupportedFilesScanner instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void setFileUtils(SupportedFilesScanner instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  public static void setConfigLoader(SupportedFilesScanner instance, AssetJsonLoader configLoader) {
    instance.configLoader = configLoader;
  }

  public static void setStorage(SupportedFilesScanner instance, StorageFinder storage) {
    instance.storage = storage;
  }

  /**
   * Four provider lookups per call; calling it again overwrites all four fields with new values.
   */
  public void injectSupportedFilesScanner(SupportedFilesScanner instance) {
    setConfigLoader(instance, configLoaderProvider.get());
    setStorage(instance, storageProvider.get());
    setFileUtils(instance, fileUtilsProvider.get());
    setAppSettings(instance, appSettingsProvider.get());
  }

  @Override
  public void injectMembers(Object instance) {
    injectSupportedFilesScanner((SupportedFilesScanner) instance);
  }
}
