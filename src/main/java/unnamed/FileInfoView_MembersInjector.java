/*
 * Copies one value from each of four providers into a FileInfoView per injection, in the order
 * dialog helper, app settings, file utils, share helper. Each step writes a different field.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.helpers.views.FileInfoView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the four fields FileInfoView declares.
 */
public final class FileInfoView_MembersInjector implements MembersInjector<FileInfoView> {
  private Provider<DialogHelper> dialogHelperProvider;
  private Provider<AppSettings> appSettingsProvider;
  private Provider<FileUtils> fileUtilsProvider;
  private Provider<ShareHelper> shareHelperProvider;

  public FileInfoView_MembersInjector(Provider<DialogHelper> dialogHelperProvider,
      Provider<AppSettings> appSettingsProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<ShareHelper> shareHelperProvider) {
    this.dialogHelperProvider = dialogHelperProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.shareHelperProvider = shareHelperProvider;
  }

  public static void injectDialogHelper(FileInfoView instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectAppSettings(FileInfoView instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  /**
   * The FileUtils value is stored in the field formatter, not in a field named after the type.
   */
  public static void injectFileUtils(FileInfoView instance, FileUtils fileUtils) {
    instance.formatter = fileUtils;
  }

  /**
   * The ShareHelper value is stored in the field fileActionHandler.
   */
  public static void injectShareHelper(FileInfoView instance, ShareHelper shareHelper) {
    instance.fileActionHandler = shareHelper;
  }

  /**
   * Assigns the fields directly, without a separate injectFields method. The static methods above
   * can also assign single fields on their own.
   */
  @Override
  public void injectMembers(FileInfoView instance) {
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectFileUtils(instance, fileUtilsProvider.get());
    injectShareHelper(instance, shareHelperProvider.get());
  }
}
