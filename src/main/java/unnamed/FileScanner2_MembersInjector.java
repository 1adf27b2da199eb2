package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Member injector for SupportedFilesScanner. It sets configLoader, storage, fileUtils and
 * appSettings, in that order, from their providers. injectMembers casts, so passing any other type
 * throws ClassCastException.
 */
public final class FileScanner2_MembersInjector implements MembersInjector {
  private Provider<AssetJsonLoader> configLoaderProvider;

  private Provider<StorageFinder> storageProvider;

  private Provider<FileUtils> mimeResolverProvider;

  private Provider<AppSettings> remoteConfigProvider;

  public FileScanner2_MembersInjector(Provider<AssetJsonLoader> configLoaderProvider,
      Provider<StorageFinder> storageProvider, Provider<FileUtils> mimeResolverProvider,
      Provider<AppSettings> remoteConfigProvider) {
    this.configLoaderProvider = configLoaderProvider;
    this.storageProvider = storageProvider;
    this.mimeResolverProvider = mimeResolverProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static void setRemoteConfig(SupportedFilesScanner instance, AppSettings remoteConfig) {
    instance.appSettings = remoteConfig;
  }

  public static void setMimeResolver(SupportedFilesScanner instance, FileUtils mimeResolver) {
    instance.fileUtils = mimeResolver;
  }

  public static void setConfigLoader(SupportedFilesScanner instance, AssetJsonLoader configLoader) {
    instance.configLoader = configLoader;
  }

  public static void setStorage(SupportedFilesScanner instance, StorageFinder storage) {
    instance.storage = storage;
  }

  public void injectFileScanner(SupportedFilesScanner instance) {
    setConfigLoader(instance, configLoaderProvider.get());
    setStorage(instance, storageProvider.get());
    setMimeResolver(instance, mimeResolverProvider.get());
    setRemoteConfig(instance, remoteConfigProvider.get());
  }

  @Override
  public void injectMembers(Object instance) {
    injectFileScanner((SupportedFilesScanner) instance);
  }
}
