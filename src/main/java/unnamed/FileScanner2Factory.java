package unnamed;

import javax.inject.Provider;

/**
 * Supplies SupportedFilesScanner through provideSupportedFilesScanner. Every provide() and get() calls
 * the module again.
 */
public final class FileScanner2Factory implements Provider<SupportedFilesScanner> {
  private final AppModule module;

  public FileScanner2Factory(AppModule module) {
    this.module = module;
  }

  public static FileScanner2Factory create(AppModule module) {
    return new FileScanner2Factory(module);
  }

  public SupportedFilesScanner provide() {
    return Preconditions.checkNotNull(
        module.provideSupportedFilesScanner(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SupportedFilesScanner get() {
    return provide();
  }
}
