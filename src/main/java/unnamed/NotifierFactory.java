package unnamed;

/**
 * Supplies ShareHelper through provideEventBus. Every provide() and get() calls the module again.
 */
public final class NotifierFactory implements ief<ShareHelper> {
  private final AppModule module;

  public NotifierFactory(AppModule module) {
    this.module = module;
  }

  public static NotifierFactory create(AppModule module) {
    return new NotifierFactory(module);
  }

  public ShareHelper provide() {
    return ieg.a(
        module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
