package unnamed;

/**
 * Supplies StorageFinder through provideNotifier. Every provide() and get() calls the module
 * again.
 */
public final class CacheStoreFactory implements javax.inject.Provider<StorageFinder> {
  private final AppModule module;

  public CacheStoreFactory(AppModule module) {
    this.module = module;
  }

  public static CacheStoreFactory create(AppModule module) {
    return new CacheStoreFactory(module);
  }

  public StorageFinder provide() {
    return Preconditions.checkNotNull(
        module.provideNotifier(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StorageFinder get() {
    return provide();
  }
}
