package unnamed;

/**
 * Supplies VersionInfoService through provideVersionInfo, which asks
 * VersionInfoService.getInstance on each call.
 */
public final class VersionInfoFactory implements ief<VersionInfoService> {
  private final AppModule module;

  public VersionInfoFactory(AppModule module) {
    this.module = module;
  }

  public static VersionInfoFactory create(AppModule module) {
    return new VersionInfoFactory(module);
  }

  public VersionInfoService provide() {
    return ieg.a(
        module.provideVersionInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
