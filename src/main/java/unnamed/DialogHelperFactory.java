/*
 * Lets DialogHelper be requested as a javax.inject Provider backed by one AppModule. get() and
 * provide() take the same path.
 */
package unnamed;

/**
 * Supplies DialogHelper through provideDialogHelper. Every provide() and get() calls the module
 * again.
 */
public final class DialogHelperFactory implements javax.inject.Provider<DialogHelper> {
  private final AppModule module;

  public DialogHelperFactory(AppModule module) {
    this.module = module;
  }

  public static DialogHelperFactory create(AppModule module) {
    return new DialogHelperFactory(module);
  }

  public DialogHelper provide() {
    // The module's result passes through Preconditions.checkNotNull with the message before it is
    // returned.
    return Preconditions.checkNotNull(
        module.provideDialogHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DialogHelper get() {
    return provide();
  }
}
