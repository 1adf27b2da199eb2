package unnamed;

import com.mibenor.sourcecodeviewer.helpers.views.FileInfoView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the four fields FileInfoView declares.
 */
public final class FileInfoView_MembersInjector implements MembersInjector<FileInfoView> {
  private Provider<DialogHelper> fileSettingsProvider;
  private Provider<AppSettings> localePrefsProvider;
  private Provider<FileUtils> fileLoaderProvider;
  private Provider<ShareHelper> fileStatsProvider;

  public FileInfoView_MembersInjector(Provider<DialogHelper> fileSettingsProvider,
      Provider<AppSettings> localePrefsProvider, Provider<FileUtils> fileLoaderProvider,
      Provider<ShareHelper> fileStatsProvider) {
    this.fileSettingsProvider = fileSettingsProvider;
    this.localePrefsProvider = localePrefsProvider;
    this.fileLoaderProvider = fileLoaderProvider;
    this.fileStatsProvider = fileStatsProvider;
  }

  public static void injectFileSettings(FileInfoView instance, DialogHelper fileSettings) {
    instance.dialogHelper = fileSettings;
  }

  public static void injectLocalePrefs(FileInfoView instance, AppSettings localePrefs) {
    instance.appSettings = localePrefs;
  }

  public static void injectFileLoader(FileInfoView instance, FileUtils fileLoader) {
    instance.formatter = fileLoader;
  }

  public static void injectFileStats(FileInfoView instance, ShareHelper fileStats) {
    instance.fileActionHandler = fileStats;
  }

  @Override
  public void injectMembers(FileInfoView instance) {
    injectFileSettings(instance, fileSettingsProvider.get());
    injectLocalePrefs(instance, localePrefsProvider.get());
    injectFileLoader(instance, fileLoaderProvider.get());
    injectFileStats(instance, fileStatsProvider.get());
  }
}
