/*
 * Lets FileNavigator be requested as a javax.inject Provider backed by one AppModule. get()
 * forwards to provide().
 */
package unnamed;

/**
 * Supplies FileNavigator through provideFileNavigator. Every provide() and get() calls the module
 * again.
 */
public final class FileNavigatorFactory implements javax.inject.Provider<FileNavigator> {
  private final AppModule module;

  public FileNavigatorFactory(AppModule module) {
    this.module = module;
  }

  public static FileNavigatorFactory create(AppModule module) {
    return new FileNavigatorFactory(module);
  }

  public FileNavigator provide() {
    // The module's result passes through Preconditions.checkNotNull with the message before it is
    // returned.
    return Preconditions.checkNotNull(
        module.provideFileNavigator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FileNavigator get() {
    return provide();
  }
}
