package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Same order as the pager injector: base-class fields first, then the file scanner and folder
 * storage.
 */
public final class PdfFolderInjector implements MembersInjector {
  private Provider<MediaFileStore> navigatorProvider;
  private Provider<RemoteConfigReader> analyticsProvider;
  private Provider<AppSettings> themeProvider;
  private Provider<FileScanner2> pdfFileManagerProvider;

  private Provider<FileStorage> folderInfoProvider;

  public static void injectFolderInfo(PdfFolderFragment instance, FileStorage folderInfo) {
    instance.folderInfo = folderInfo;
  }

  public static void injectPdfFileManager(
      PdfFolderFragment instance, FileScanner2 pdfFileManager) {
    instance.pdfFileManager = pdfFileManager;
  }

  public void injectFields(PdfFolderFragment instance) {
    BaseMembersInjector.setNavigator(instance, navigatorProvider.get());
    BaseMembersInjector.setAppSettings(instance, analyticsProvider.get());
    BaseMembersInjector.setPreferences(instance, themeProvider.get());
    injectPdfFileManager(instance, pdfFileManagerProvider.get());
    injectFolderInfo(instance, folderInfoProvider.get());
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((PdfFolderFragment) instance);
  }
}
