/*
 * Sets the four @Inject fields of a DeepLinkHandler from providers stored at construction, with
 * one get() per provider on each injectMembers call. The writing is done by static setters, which
 * any caller can also use on their own.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the four fields DeepLinkHandler declares.
 */
public final class DeepLinkHandler_MembersInjector implements MembersInjector<DeepLinkHandler> {
  /**
   * Yields the FileNavigator that processIntent later uses to open the copied file.
   */
  private Provider<FileNavigator> fileNavigatorProvider;
  private Provider<FileUtils> fileUtilsProvider;
  private Provider<SupportedFilesScanner> supportedFilesScannerProvider;
  private Provider<DialogHelper> dialogHelperProvider;

  /**
   * Keeps the providers without resolving them.
   */
  public DeepLinkHandler_MembersInjector(Provider<FileNavigator> fileNavigatorProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<SupportedFilesScanner> supportedFilesScannerProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    this.fileNavigatorProvider = fileNavigatorProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.supportedFilesScannerProvider = supportedFilesScannerProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  /**
   * The setters assign the public fields directly with no check, so null clears a field and a
   * second call overwrites it.
   */
  public static void setFileNavigator(DeepLinkHandler instance, FileNavigator fileNavigator) {
    instance.fileNavigator = fileNavigator;
  }

  public static void setFileUtils(DeepLinkHandler instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  public static void setSupportedFilesScanner(DeepLinkHandler instance, SupportedFilesScanner supportedFilesScanner) {
    instance.supportedFilesScanner = supportedFilesScanner;
  }

  public static void setDialogHelper(DeepLinkHandler instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  /**
   * The order follows the field declarations in DeepLinkHandler, and no setter depends on another.
   */
  @Override
  public void injectMembers(DeepLinkHandler instance) {
    setFileNavigator(instance, fileNavigatorProvider.get());
    setFileUtils(instance, fileUtilsProvider.get());
    setSupportedFilesScanner(instance, supportedFilesScannerProvider.get());
    setDialogHelper(instance, dialogHelperProvider.get());
  }
}
