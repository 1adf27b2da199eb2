package unnamed;

/**
 * Supplies RecentFilesManager through provideKeyStore. Every provide() and get() calls the module
 * again.
 */
public final class KeyStoreFactory implements javax.inject.Provider<RecentFilesManager> {
  private final AppModule module;

  public KeyStoreFactory(AppModule module) {
    this.module = module;
  }

  public static KeyStoreFactory create(AppModule module) {
    return new KeyStoreFactory(module);
  }

  public RecentFilesManager provide() {
    return Preconditions.checkNotNull(
        module.provideKeyStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RecentFilesManager get() {
    return provide();
  }
}
