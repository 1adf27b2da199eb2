package unnamed;

/**
 * Supplies ConfigInitializer through provideClock. Every provide() and get() calls the module
 * again.
 */
public final class ClockFactory implements javax.inject.Provider<ConfigInitializer> {
  private final AppModule module;

  public ClockFactory(AppModule module) {
    this.module = module;
  }

  public static ClockFactory create(AppModule module) {
    return new ClockFactory(module);
  }

  public ConfigInitializer provide() {
    return Preconditions.checkNotNull(
        module.provideClock(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConfigInitializer get() {
    return provide();
  }
}
