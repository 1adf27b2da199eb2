package unnamed;

/**
 * Supplies PlayStoreLauncher through provideSocketClient. Every provide() and get() calls the
 * module again.
 */
public final class SocketClientFactory implements javax.inject.Provider<PlayStoreLauncher> {
  private final AppModule module;

  public SocketClientFactory(AppModule module) {
    this.module = module;
  }

  public static SocketClientFactory create(AppModule module) {
    return new SocketClientFactory(module);
  }

  public PlayStoreLauncher provide() {
    return Preconditions.checkNotNull(
        module.provideSocketClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PlayStoreLauncher get() {
    return provide();
  }
}
