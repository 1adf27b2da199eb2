package unnamed;

/**
 * Supplies DialogHelper through provideImageCache. Every provide() and get() calls the module
 * again.
 */
public final class ImageCacheFactory implements javax.inject.Provider<DialogHelper> {
  private final AppModule module;

  public ImageCacheFactory(AppModule module) {
    this.module = module;
  }

  public static ImageCacheFactory create(AppModule module) {
    return new ImageCacheFactory(module);
  }

  public DialogHelper provide() {
    return Preconditions.checkNotNull(
        module.provideImageCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DialogHelper get() {
    return provide();
  }
}
