package unnamed;

/**
 * Supplies InterstitialAdPolicy through provideWebView. Every provide() and get() calls the module
 * again.
 */
public final class BitmapPoolFactory implements javax.inject.Provider<InterstitialAdPolicy> {
  private final AppModule module;

  public BitmapPoolFactory(AppModule module) {
    this.module = module;
  }

  public static BitmapPoolFactory create(AppModule module) {
    return new BitmapPoolFactory(module);
  }

  public InterstitialAdPolicy provide() {
    return Preconditions.checkNotNull(
        module.provideWebView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InterstitialAdPolicy get() {
    return provide();
  }
}
