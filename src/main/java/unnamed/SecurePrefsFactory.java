package unnamed;

/**
 * Supplies InterstitialAdManager through provideSecurePrefs. Every provide() and get() calls the
 * module again.
 */
public final class SecurePrefsFactory implements ief<InterstitialAdManager> {
  private final AppModule module;

  public SecurePrefsFactory(AppModule module) {
    this.module = module;
  }

  public static SecurePrefsFactory create(AppModule module) {
    return new SecurePrefsFactory(module);
  }

  public InterstitialAdManager provide() {
    return ieg.a(
        module.provideSecurePrefs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
