/*
 * Wraps one AppModule so a PlayStoreLauncher can be obtained through the Provider interface, with
 * get() forwarding to provide().
 */
package unnamed;

/**
 * Supplies PlayStoreLauncher through providePlayStoreLauncher. Every provide() and get() calls the
 * module again.
 */
public final class PlayStoreLauncherFactory implements javax.inject.Provider<PlayStoreLauncher> {
  private final AppModule module;

  public PlayStoreLauncherFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Static factory, equivalent to calling the constructor.
   */
  public static PlayStoreLauncherFactory create(AppModule module) {
    return new PlayStoreLauncherFactory(module);
  }

  /**
   * A null from the module is not passed on; checkNotNull fails with the given message instead.
   */
  public PlayStoreLauncher provide() {
    return Preconditions.checkNotNull(
        module.providePlayStoreLauncher(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PlayStoreLauncher get() {
    return provide();
  }
}
