package unnamed;

/**
 * Supplies ExitPromoDialog through provideLocaleHelper. Every provide() and get() calls the module
 * again.
 */
public final class EventBusFactory implements javax.inject.Provider<ExitPromoDialog> {
  private final AppModule module;

  public EventBusFactory(AppModule module) {
    this.module = module;
  }

  public static EventBusFactory create(AppModule module) {
    return new EventBusFactory(module);
  }

  public ExitPromoDialog provide() {
    return Preconditions.checkNotNull(
        module.provideLocaleHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ExitPromoDialog get() {
    return provide();
  }
}
