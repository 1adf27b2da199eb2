package unnamed;

/**
 * Supplies FileScanner through provideDateFormatter. Every provide() and get() calls the module
 * again.
 */
public final class UserAgentFactory implements ief<FileScanner> {
  private final AppModule module;

  public UserAgentFactory(AppModule module) {
    this.module = module;
  }

  public static UserAgentFactory create(AppModule module) {
    return new UserAgentFactory(module);
  }

  public FileScanner provide() {
    return ieg.a(
        module.provideDateFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
