package unnamed;

/**
 * Supplies InterstitialAdManager through provideSecurePrefs. Every provide() and get() calls the
 * module again.
 */
public final class SecurePrefsFactory implements javax.inject.Provider<InterstitialAdManager> {
  private final AppModule module;

  public SecurePrefsFactory(AppModule module) {
    this.module = module;
  }

  public static SecurePrefsFactory create(AppModule module) {
    return new SecurePrefsFactory(module);
  }

  public InterstitialAdManager provide() {
    return Preconditions.checkNotNull(
        module.provideSecurePrefs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InterstitialAdManager get() {
    return provide();
  }
}
