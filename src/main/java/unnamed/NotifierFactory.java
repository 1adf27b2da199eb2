package unnamed;

/**
 * Supplies ShareHelper through provideEventBus. Every provide() and get() calls the module again.
 */
public final class NotifierFactory implements javax.inject.Provider<ShareHelper> {
  private final AppModule module;

  public NotifierFactory(AppModule module) {
    this.module = module;
  }

  public static NotifierFactory create(AppModule module) {
    return new NotifierFactory(module);
  }

  public ShareHelper provide() {
    return Preconditions.checkNotNull(
        module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShareHelper get() {
    return provide();
  }
}
