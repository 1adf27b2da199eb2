package unnamed;

/**
 * Supplies FeatureHost through provideDeviceInfo. Every provide() and get() calls the module
 * again.
 */
public final class DeviceHelperFactory implements javax.inject.Provider<FeatureHost> {
  private final AppModule module;

  public DeviceHelperFactory(AppModule module) {
    this.module = module;
  }

  public static DeviceHelperFactory create(AppModule module) {
    return new DeviceHelperFactory(module);
  }

  public FeatureHost provide() {
    return Preconditions.checkNotNull(
        module.provideDeviceInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FeatureHost get() {
    return provide();
  }
}
