package unnamed;

/**
 * Supplies LogHelper through provideLogger. Every provide() and get() calls the module again.
 */
public final class LoggerFactory implements ief<LogHelper> {
  private final AppModule module;

  public LoggerFactory(AppModule module) {
    this.module = module;
  }

  public static LoggerFactory create(AppModule module) {
    return new LoggerFactory(module);
  }

  public LogHelper provide() {
    return ieg.a(
        module.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
