/*
 * Lets ExitPromoDialog be requested as a javax.inject Provider backed by one AppModule. get()
 * simply forwards to provide().
 */
package unnamed;

/**
 * Supplies ExitPromoDialog through provideExitPromoDialog. Every provide() and get() calls the module
 * again.
 */
public final class ExitPromoDialogFactory implements javax.inject.Provider<ExitPromoDialog> {
  private final AppModule module;

  public ExitPromoDialogFactory(AppModule module) {
    this.module = module;
  }

  public static ExitPromoDialogFactory create(AppModule module) {
    return new ExitPromoDialogFactory(module);
  }

  public ExitPromoDialog provide() {
    // The module's result passes through Preconditions.checkNotNull with the message, and what
    // that check returns is handed back.
    return Preconditions.checkNotNull(
        module.provideExitPromoDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ExitPromoDialog get() {
    return provide();
  }
}
