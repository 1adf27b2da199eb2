/*
 * Builds the ConfigInitializer binding from an AppModule held in a final field.
 */
package unnamed;

/**
 * Supplies ConfigInitializer through provideConfigInitializer. Every provide() and get() calls the module
 * again.
 */
public final class ConfigInitializerFactory implements javax.inject.Provider<ConfigInitializer> {
  private final AppModule module;

  public ConfigInitializerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Does the same as calling the constructor.
   */
  public static ConfigInitializerFactory create(AppModule module) {
    return new ConfigInitializerFactory(module);
  }

  public ConfigInitializer provide() {
    return Preconditions.checkNotNull(
        module.provideConfigInitializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConfigInitializer get() {
    return provide();
  }
}
