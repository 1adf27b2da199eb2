/*
 * Wraps one AppModule so a ShareHelper can be obtained through the Provider interface; get()
 * forwards to provide().
 */
package unnamed;

/**
 * Supplies ShareHelper through provideShareHelper. Every provide() and get() calls the module again.
 */
public final class ShareHelperFactory implements javax.inject.Provider<ShareHelper> {
  private final AppModule module;

  public ShareHelperFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Same as calling the constructor.
   */
  public static ShareHelperFactory create(AppModule module) {
    return new ShareHelperFactory(module);
  }

  /**
   * A null from provideShareHelper is not returned; checkNotNull fails with the given message.
   */
  public ShareHelper provide() {
    return Preconditions.checkNotNull(
        module.provideShareHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShareHelper get() {
    return provide();
  }
}
