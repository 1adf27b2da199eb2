/*
 * Sets PdfPrinter's fileStorage field from a FileUtils provider; because the injector is typed,
 * injectMembers needs no cast.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfPrinter_MembersInjector implements MembersInjector<PdfPrinter> {
  private Provider<FileUtils> fileStorageProvider;

  public PdfPrinter_MembersInjector(Provider<FileUtils> fileStorageProvider) {
    this.fileStorageProvider = fileStorageProvider;
  }

  /**
   * Static assignment that works without a provider; a null argument is stored as is.
   */
  public static void injectFileStorage(PdfPrinter instance, FileUtils fileStorage) {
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
