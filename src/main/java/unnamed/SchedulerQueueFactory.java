package unnamed;

/**
 * Supplies FileNavigator through provideSchedulerQueue. Every provide() and get() calls the module
 * again.
 */
public final class SchedulerQueueFactory implements javax.inject.Provider<FileNavigator> {
  private final AppModule module;

  public SchedulerQueueFactory(AppModule module) {
    this.module = module;
  }

  public static SchedulerQueueFactory create(AppModule module) {
    return new SchedulerQueueFactory(module);
  }

  public FileNavigator provide() {
    return Preconditions.checkNotNull(
        module.provideSchedulerQueue(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FileNavigator get() {
    return provide();
  }
}
