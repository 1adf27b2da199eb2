/*
 * Turns an AppModule into a Provider of SupportedFilesScanner. The constructor and create only
 * keep the module for later calls.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Supplies SupportedFilesScanner through provideSupportedFilesScanner. Every provide() and get() calls
 * the module again.
 */
public final class SupportedFilesScannerFactory implements Provider<SupportedFilesScanner> {
  private final AppModule module;

  public SupportedFilesScannerFactory(AppModule module) {
    this.module = module;
  }

  public static SupportedFilesScannerFactory create(AppModule module) {
    return new SupportedFilesScannerFactory(module);
  }

  /**
   * get delegates here, so both entry points call the module each time and run its result through
   * Preconditions.checkNotNull.
   */
  public SupportedFilesScanner provide() {
    return Preconditions.checkNotNull(
        module.provideSupportedFilesScanner(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SupportedFilesScanner get() {
    return provide();
  }
}
