package unnamed;

import javax.inject.Provider;

/**
 * Supplies ayf through provideAdClient. Each provide() pulls a hash from md5Provider first, so the
 * hash is logged on every call.
 */
public final class AdClientFactory implements ief<ayf> {
  private final AppModule module;
  private final Provider<String> md5Provider;

  public AdClientFactory(AppModule module, Provider<String> md5Provider) {
    this.module = module;
    this.md5Provider = md5Provider;
  }

  public static AdClientFactory create(AppModule module, Provider<String> md5Provider) {
    return new AdClientFactory(module, md5Provider);
  }

  public ayf provide() {
    return ieg.a(
        module.provideAdClient(md5Provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
