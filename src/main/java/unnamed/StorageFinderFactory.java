/*
 * Adapts an AppModule into a Provider of StorageFinder. The constructor and create only keep the
 * module.
 */
package unnamed;

/**
 * Supplies StorageFinder through provideStorageFinder. Every provide() and get() calls the module
 * again.
 */
public final class StorageFinderFactory implements javax.inject.Provider<StorageFinder> {
  private final AppModule module;

  public StorageFinderFactory(AppModule module) {
    this.module = module;
  }

  public static StorageFinderFactory create(AppModule module) {
    return new StorageFinderFactory(module);
  }

  /**
   * get delegates here, so both entry points call the module and then Preconditions.checkNotNull
   * on its result.
   */
  public StorageFinder provide() {
    return Preconditions.checkNotNull(
        module.provideStorageFinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StorageFinder get() {
    return provide();
  }
}
