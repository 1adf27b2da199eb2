package unnamed;

import com.google.gson.Gson;

/**
 * Supplies Gson through provideGson. Every provide() and get() calls the module again.
 */
public final class GsonFactory implements javax.inject.Provider<Gson> {
  private final AppModule module;

  public GsonFactory(AppModule module) {
    this.module = module;
  }

  public static GsonFactory create(AppModule module) {
    return new GsonFactory(module);
  }

  public Gson provide() {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gson get() {
    return provide();
  }
}
