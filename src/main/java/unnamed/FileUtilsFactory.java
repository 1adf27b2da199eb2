package unnamed;

/**
 * Supplies FileUtils through provideFileUtils. Every provide() and get() calls the module again.
 */
public final class FileUtilsFactory implements javax.inject.Provider<FileUtils> {
  private final AppModule module;

  public FileUtilsFactory(AppModule module) {
    this.module = module;
  }

  public static FileUtilsFactory create(AppModule module) {
    return new FileUtilsFactory(module);
  }

  public FileUtils provide() {
    return Preconditions.checkNotNull(
        module.provideFileUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FileUtils get() {
    return provide();
  }
}
