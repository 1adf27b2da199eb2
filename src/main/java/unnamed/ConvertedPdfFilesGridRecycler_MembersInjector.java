/*
 * Fills the single injected field of a ConvertedPdfFilesGridRecycler, a class from another
 * package, using one value from the stored provider.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.showpdf.recycleviews.ConvertedPdfFilesGridRecycler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ConvertedPdfFilesGridRecycler.cacheManager from the MediaFileStore provider. That field
 * must be accessible from this package.
 */
public final class ConvertedPdfFilesGridRecycler_MembersInjector implements MembersInjector {
  private Provider<MediaFileStore> pageStoreProvider;

  public ConvertedPdfFilesGridRecycler_MembersInjector(Provider<MediaFileStore> pageStoreProvider) {
    this.pageStoreProvider = pageStoreProvider;
  }

  /**
   * Because the class implements the raw MembersInjector, the argument arrives as an Object, and
   * anything other than a ConvertedPdfFilesGridRecycler makes the cast throw ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
        injectAll(((ConvertedPdfFilesGridRecycler)instance));
        }

  public static void injectRecyclerStore(ConvertedPdfFilesGridRecycler instance, MediaFileStore recyclerStore) {
    instance.cacheManager = recyclerStore;
  }

  /**
   * Asks the provider for a fresh value on each call.
   */
  public void injectAll(ConvertedPdfFilesGridRecycler instance) {
    ConvertedPdfFilesGridRecycler_MembersInjector.injectRecyclerStore(instance, pageStoreProvider.get());
  }
}
