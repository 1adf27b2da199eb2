package unnamed;

/**
 * Supplies htj through provideImageLoader. Every provide() and get() calls the module again.
 */
public final class ImageLoaderFactory implements ief<htj> {
  private final AppModule module;

  public ImageLoaderFactory(AppModule module) {
    this.module = module;
  }

  public static ImageLoaderFactory create(AppModule module) {
    return new ImageLoaderFactory(module);
  }

  public htj provide() {
    return ieg.a(
        module.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
