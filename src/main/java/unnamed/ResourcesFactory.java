package unnamed;

/**
 * Supplies NotificationHandler through provideCacheStore. Every provide() and get() calls the
 * module again.
 */
public final class ResourcesFactory implements javax.inject.Provider<NotificationHandler> {
  private final AppModule module;

  public ResourcesFactory(AppModule module) {
    this.module = module;
  }

  public static ResourcesFactory create(AppModule module) {
    return new ResourcesFactory(module);
  }

  public NotificationHandler provide() {
    return Preconditions.checkNotNull(
        module.provideCacheStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NotificationHandler get() {
    return provide();
  }
}
