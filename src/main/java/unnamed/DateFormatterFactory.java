package unnamed;

/**
 * Supplies FacebookInterstitialManager through provideCrashReporter. Every provide() and get()
 * calls the module again.
 */
public final class DateFormatterFactory implements javax.inject.Provider<FacebookInterstitialManager> {
  private final AppModule module;

  public DateFormatterFactory(AppModule module) {
    this.module = module;
  }

  public static DateFormatterFactory create(AppModule module) {
    return new DateFormatterFactory(module);
  }

  public FacebookInterstitialManager provide() {
    return Preconditions.checkNotNull(
        module.provideCrashReporter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FacebookInterstitialManager get() {
    return provide();
  }
}
