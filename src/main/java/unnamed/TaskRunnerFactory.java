package unnamed;

/**
 * Supplies RemoteConfigReader through provideTaskRunner. Every provide() and get() calls the
 * module again.
 */
public final class TaskRunnerFactory implements javax.inject.Provider<RemoteConfigReader> {
  private final AppModule module;

  public TaskRunnerFactory(AppModule module) {
    this.module = module;
  }

  public static TaskRunnerFactory create(AppModule module) {
    return new TaskRunnerFactory(module);
  }

  public RemoteConfigReader provide() {
    return Preconditions.checkNotNull(
        module.provideTaskRunner(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteConfigReader get() {
    return provide();
  }
}
