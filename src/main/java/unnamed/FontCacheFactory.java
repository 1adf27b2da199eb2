package unnamed;

/**
 * Supplies FontCache through provideCachedFonts. Every provide() and get() calls the module again.
 */
public final class FontCacheFactory implements ief<FontCache> {
  private final AppModule module;

  public FontCacheFactory(AppModule module) {
    this.module = module;
  }

  public static FontCacheFactory create(AppModule module) {
    return new FontCacheFactory(module);
  }

  public FontCache provide() {
    return ieg.a(
        module.provideCachedFonts(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
