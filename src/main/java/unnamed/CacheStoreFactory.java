package unnamed;

/**
 * Supplies StorageFinder through provideNotifier. Every provide() and get() calls the module
 * again.
 */
public final class CacheStoreFactory implements ief<StorageFinder> {
  private final AppModule module;

  public CacheStoreFactory(AppModule module) {
    this.module = module;
  }

  public static CacheStoreFactory create(AppModule module) {
    return new CacheStoreFactory(module);
  }

  public StorageFinder provide() {
    return ieg.a(
        module.provideNotifier(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
