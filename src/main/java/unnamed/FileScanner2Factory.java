package unnamed;

import javax.inject.Provider;

/**
 * Supplies FileScanner2 through provideFileScanner2. Every provide() and get() calls the module
 * again.
 */
public final class FileScanner2Factory implements Provider<FileScanner2> {
  private final AppModule module;

  public FileScanner2Factory(AppModule module) {
    this.module = module;
  }

  public static FileScanner2Factory create(AppModule module) {
    return new FileScanner2Factory(module);
  }

  public FileScanner2 provide() {
    return Preconditions.checkNotNull(
        module.provideFileScanner2(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FileScanner2 get() {
    return provide();
  }
}
