package unnamed;

/**
 * Supplies AdModelProvider through provideFontCache. Every provide() and get() calls the module
 * again.
 */
public final class CookieStoreFactory implements javax.inject.Provider<AdModelProvider> {
  private final AppModule module;

  public CookieStoreFactory(AppModule module) {
    this.module = module;
  }

  public static CookieStoreFactory create(AppModule module) {
    return new CookieStoreFactory(module);
  }

  public AdModelProvider provide() {
    return Preconditions.checkNotNull(
        module.provideFontCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AdModelProvider get() {
    return provide();
  }
}
