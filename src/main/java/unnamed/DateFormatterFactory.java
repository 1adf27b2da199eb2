package unnamed;

/**
 * Supplies FacebookInterstitialManager through provideCrashReporter. Every provide() and get()
 * calls the module again.
 */
public final class DateFormatterFactory implements ief<FacebookInterstitialManager> {
  private final AppModule module;

  public DateFormatterFactory(AppModule module) {
    this.module = module;
  }

  public static DateFormatterFactory create(AppModule module) {
    return new DateFormatterFactory(module);
  }

  public FacebookInterstitialManager provide() {
    return ieg.a(
        module.provideCrashReporter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
