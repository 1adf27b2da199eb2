/*
 * Injects PdfFolderFragment. injectFields takes one object from each of five providers and writes
 * it into the fragment. The first three go through BaseFragment_MembersInjector's setters and the
 * last two through this class's static methods. injectMembers is the untyped entry point and
 * forwards to injectFields.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Same order as the pager injector: base-class fields first, then the file scanner and folder
 * storage.
 */
public final class PdfFolderFragment_MembersInjector implements MembersInjector {
  /**
   * These three providers feed the base-class fields set through BaseFragment_MembersInjector, and
   * the AppSettings value goes to setPreferences.
   */
  private Provider<MediaFileStore> navigatorProvider;
  private Provider<RemoteConfigReader> analyticsProvider;
  private Provider<AppSettings> themeProvider;
  private Provider<SupportedFilesScanner> pdfFileManagerProvider;

  private Provider<FileUtils> folderInfoProvider;

  public PdfFolderFragment_MembersInjector(Provider<MediaFileStore> navigatorProvider,
      Provider<RemoteConfigReader> analyticsProvider, Provider<AppSettings> themeProvider,
      Provider<SupportedFilesScanner> pdfFileManagerProvider, Provider<FileUtils> folderInfoProvider) {
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.themeProvider = themeProvider;
    this.pdfFileManagerProvider = pdfFileManagerProvider;
    this.folderInfoProvider = folderInfoProvider;
  }

  /**
   * Static and provider-free: it just assigns the given value, overwriting any earlier one.
   */
  public static void injectFolderInfo(PdfFolderFragment instance, FileUtils folderInfo) {
    instance.folderInfo = folderInfo;
  }

  public static void injectPdfFileManager(
      PdfFolderFragment instance, SupportedFilesScanner pdfFileManager) {
    instance.pdfFileManager = pdfFileManager;
  }

  public void injectFields(PdfFolderFragment instance) {
    BaseFragment_MembersInjector.setMediaFileStore(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.setRemoteConfigReader(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.setPreferences(instance, themeProvider.get());
    injectPdfFileManager(instance, pdfFileManagerProvider.get());
    injectFolderInfo(instance, folderInfoProvider.get());
  }

  /**
   * The cast is unchecked, so passing anything but a PdfFolderFragment throws ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFields((PdfFolderFragment) instance);
  }
}
