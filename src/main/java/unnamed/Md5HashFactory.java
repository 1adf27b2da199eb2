/*
 * Yields a String from AppModule.provideMd5Hash, whose only input is whatever androidIdProvider
 * returns. The result passes through Preconditions.checkNotNull before get or provide returns it.
 * Both dependencies are fixed at construction, either directly or through create.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Supplies the md5 string. Each provide() fetches the Android ID from androidIdProvider and calls
 * provideMd5Hash again.
 */
public final class Md5HashFactory implements Provider<String> {
  private final AppModule module;
  private final Provider<String> androidIdProvider;

  public Md5HashFactory(AppModule module, Provider<String> androidIdProvider) {
    this.module = module;
    this.androidIdProvider = androidIdProvider;
  }

  public static Md5HashFactory create(AppModule module, Provider<String> androidIdProvider) {
    return new Md5HashFactory(module, androidIdProvider);
  }

  public String provide() {
    return Preconditions.checkNotNull(
        module.provideMd5Hash(androidIdProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provide();
  }
}
