/*
 * Exposes AppModule.provideFileStore as a Provider of MediaFileStore; each get() goes through
 * provide(), which calls the module again and returns the value from Preconditions.checkNotNull.
 */
package unnamed;

public final class FileStoreFactory implements javax.inject.Provider<MediaFileStore> {
  private final AppModule module;

  public FileStoreFactory(AppModule module) {
    this.module = module;
  }

  public static FileStoreFactory create(AppModule module) {
    return new FileStoreFactory(module);
  }

  public MediaFileStore provide() {
    return Preconditions.checkNotNull(
        module.provideFileStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MediaFileStore get() {
    return provide();
  }
}
