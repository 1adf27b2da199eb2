package unnamed;

/**
 * Supplies ExitPromoDialog through provideLocaleHelper. Every provide() and get() calls the module
 * again.
 */
public final class EventBusFactory implements ief<ExitPromoDialog> {
  private final AppModule module;

  public EventBusFactory(AppModule module) {
    this.module = module;
  }

  public static EventBusFactory create(AppModule module) {
    return new EventBusFactory(module);
  }

  public ExitPromoDialog provide() {
    return ieg.a(
        module.provideLocaleHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
