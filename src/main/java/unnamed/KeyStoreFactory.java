package unnamed;

/**
 * Supplies RecentFilesManager through provideKeyStore. Every provide() and get() calls the module
 * again.
 */
public final class KeyStoreFactory implements ief<RecentFilesManager> {
  private final AppModule module;

  public KeyStoreFactory(AppModule module) {
    this.module = module;
  }

  public static KeyStoreFactory create(AppModule module) {
    return new KeyStoreFactory(module);
  }

  public RecentFilesManager provide() {
    return ieg.a(
        module.provideKeyStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
