package unnamed;

/**
 * Supplies AdmobBannerManager through provideUserAgent. Every provide() and get() calls the module
 * again.
 */
public final class DeviceInfoFactory implements javax.inject.Provider<AdmobBannerManager> {
  private final AppModule module;

  public DeviceInfoFactory(AppModule module) {
    this.module = module;
  }

  public static DeviceInfoFactory create(AppModule module) {
    return new DeviceInfoFactory(module);
  }

  public AdmobBannerManager provide() {
    return Preconditions.checkNotNull(
        module.provideUserAgent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AdmobBannerManager get() {
    return provide();
  }
}
