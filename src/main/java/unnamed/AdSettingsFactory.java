package unnamed;

/**
 * Supplies AdmobInterstitialManager through provideBitmapPool. Every provide() and get() calls the
 * module again.
 */
public final class AdSettingsFactory implements ief<AdmobInterstitialManager> {
  private final AppModule module;

  public AdSettingsFactory(AppModule module) {
    this.module = module;
  }

  public static AdSettingsFactory create(AppModule module) {
    return new AdSettingsFactory(module);
  }

  public AdmobInterstitialManager provide() {
    return ieg.a(
        module.provideBitmapPool(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
