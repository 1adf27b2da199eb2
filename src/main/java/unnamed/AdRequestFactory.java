package unnamed;

import com.google.android.gms.ads.AdRequest;

import javax.inject.Provider;

/**
 * Supplies AdRequest through provideAdRequest. Each provide() pulls a hash from md5Provider first, so
 * the hash is logged on every call.
 */
public final class AdRequestFactory implements Provider<AdRequest> {
  private final AppModule module;
  private final Provider<String> md5Provider;

  public AdRequestFactory(AppModule module, Provider<String> md5Provider) {
    this.module = module;
    this.md5Provider = md5Provider;
  }

  public static AdRequestFactory create(AppModule module, Provider<String> md5Provider) {
    return new AdRequestFactory(module, md5Provider);
  }

  public AdRequest provide() {
    return Preconditions.checkNotNull(
        module.provideAdRequest(md5Provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AdRequest get() {
    return provide();
  }
}
