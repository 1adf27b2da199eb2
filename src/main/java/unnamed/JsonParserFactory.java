/*
 * Exposes AppModule.provideJsonParser as a Provider of AssetJsonLoader; each get() goes through
 * provide(), which calls the module again and returns the value from Preconditions.checkNotNull.
 */
package unnamed;

public final class JsonParserFactory implements javax.inject.Provider<AssetJsonLoader> {
  private final AppModule module;

  public JsonParserFactory(AppModule module) {
    this.module = module;
  }

  public static JsonParserFactory create(AppModule module) {
    return new JsonParserFactory(module);
  }

  public AssetJsonLoader provide() {
    return Preconditions.checkNotNull(
        module.provideJsonParser(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AssetJsonLoader get() {
    return provide();
  }
}
