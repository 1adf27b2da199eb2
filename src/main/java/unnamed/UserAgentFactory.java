package unnamed;

/**
 * Supplies FileScanner through provideDateFormatter. Every provide() and get() calls the module
 * again.
 */
public final class UserAgentFactory implements javax.inject.Provider<FileScanner> {
  private final AppModule module;

  public UserAgentFactory(AppModule module) {
    this.module = module;
  }

  public static UserAgentFactory create(AppModule module) {
    return new UserAgentFactory(module);
  }

  public FileScanner provide() {
    return Preconditions.checkNotNull(
        module.provideDateFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FileScanner get() {
    return provide();
  }
}
