package unnamed;

import com.google.gson.Gson;

/**
 * Supplies Gson through provideImageLoader. Every provide() and get() calls the module again.
 */
public final class ImageLoaderFactory implements javax.inject.Provider<Gson> {
  private final AppModule module;

  public ImageLoaderFactory(AppModule module) {
    this.module = module;
  }

  public static ImageLoaderFactory create(AppModule module) {
    return new ImageLoaderFactory(module);
  }

  public Gson provide() {
    return Preconditions.checkNotNull(
        module.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gson get() {
    return provide();
  }
}
