package unnamed;

/**
 * Supplies FileUtils through provideLogger. Every provide() and get() calls the module again.
 */
public final class LoggerFactory implements javax.inject.Provider<FileUtils> {
  private final AppModule module;

  public LoggerFactory(AppModule module) {
    this.module = module;
  }

  public static LoggerFactory create(AppModule module) {
    return new LoggerFactory(module);
  }

  public FileUtils provide() {
    return Preconditions.checkNotNull(
        module.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FileUtils get() {
    return provide();
  }
}
