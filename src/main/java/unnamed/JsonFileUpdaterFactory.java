/*
 * Adapts AppModule to javax.inject.Provider for JsonFileUpdater. The module is set once, through
 * the constructor or create. get forwards to provide, which returns the result of
 * provideJsonFileUpdater after Preconditions.checkNotNull with a fixed message.
 */
package unnamed;

/**
 * Supplies JsonFileUpdater through provideJsonFileUpdater. Every provide() and get() calls the module
 * again.
 */
public final class JsonFileUpdaterFactory implements javax.inject.Provider<JsonFileUpdater> {
  private final AppModule module;

  public JsonFileUpdaterFactory(AppModule module) {
    this.module = module;
  }

  public static JsonFileUpdaterFactory create(AppModule module) {
    return new JsonFileUpdaterFactory(module);
  }

  public JsonFileUpdater provide() {
    return Preconditions.checkNotNull(
        module.provideJsonFileUpdater(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public JsonFileUpdater get() {
    return provide();
  }
}
