/*
 * Adapts AppModule to javax.inject.Provider for NotificationHandler. The module is set once,
 * through the constructor or create. get forwards to provide, which returns the result of
 * provideNotificationHandler after Preconditions.checkNotNull with a fixed message.
 */
package unnamed;

/**
 * Supplies NotificationHandler through provideNotificationHandler. Every provide() and get() calls the
 * module again.
 */
public final class NotificationHandlerFactory
    implements javax.inject.Provider<NotificationHandler> {
  private final AppModule module;

  public NotificationHandlerFactory(AppModule module) {
    this.module = module;
  }

  public static NotificationHandlerFactory create(AppModule module) {
    return new NotificationHandlerFactory(module);
  }

  public NotificationHandler provide() {
    return Preconditions.checkNotNull(
        module.provideNotificationHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NotificationHandler get() {
    return provide();
  }
}
