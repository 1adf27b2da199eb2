/*
 * Lets FileScanner be requested as a javax.inject Provider backed by one AppModule. get() forwards
 * to provide().
 */
package unnamed;

/**
 * Supplies FileScanner through provideFileScanner. Every provide() and get() calls the module
 * again.
 */
public final class FileScannerFactory implements javax.inject.Provider<FileScanner> {
  private final AppModule module;

  public FileScannerFactory(AppModule module) {
    this.module = module;
  }

  public static FileScannerFactory create(AppModule module) {
    return new FileScannerFactory(module);
  }

  public FileScanner provide() {
    // The module's result passes through Preconditions.checkNotNull with the message before it is
    // returned.
    return Preconditions.checkNotNull(
        module.provideFileScanner(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FileScanner get() {
    return provide();
  }
}
