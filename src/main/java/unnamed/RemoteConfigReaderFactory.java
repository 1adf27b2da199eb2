/*
 * Wraps one AppModule so a RemoteConfigReader can be obtained through the Provider interface;
 * get() forwards to provide().
 */
package unnamed;

/**
 * Supplies RemoteConfigReader through provideRemoteConfigReader. Every provide() and get() calls the
 * module again.
 */
public final class RemoteConfigReaderFactory implements javax.inject.Provider<RemoteConfigReader> {
  private final AppModule module;

  public RemoteConfigReaderFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Same as calling the constructor.
   */
  public static RemoteConfigReaderFactory create(AppModule module) {
    return new RemoteConfigReaderFactory(module);
  }

  /**
   * A null from provideRemoteConfigReader is not returned; checkNotNull fails with the given
   * message.
   */
  public RemoteConfigReader provide() {
    return Preconditions.checkNotNull(
        module.provideRemoteConfigReader(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteConfigReader get() {
    return provide();
  }
}
