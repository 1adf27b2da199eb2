package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfPrinterInjector implements MembersInjector<PdfPrinter> {
  private Provider<FileStorage> fileStorageProvider;

  public static void injectFileStorage(PdfPrinter instance, FileStorage fileStorage) {
    instance.fileStorage = fileStorage;
  }

  /**
   * Each call assigns fileStorage from a fresh fileStorageProvider.get().
   */
  @Override
  public void injectMembers(PdfPrinter instance) {
    injectFileStorage(instance, fileStorageProvider.get());
  }

}
