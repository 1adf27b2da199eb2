/*
 * Adapts AppModule.provideAppSettings to javax.inject.Provider, taking the application from a
 * second provider; the factory stores only these two references.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Provider;

/**
 * Supplies AppSettings through provideAppSettings. Each call fetches the application from
 * mApplicationProvider and builds a new AppSettings around it.
 */
public final class AppSettingsFactory implements Provider<AppSettings> {
  private final AppModule module;
  private final Provider<AppClass> mApplicationProvider;

  public AppSettingsFactory(AppModule module, Provider<AppClass> mApplicationProvider) {
    this.module = module;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static AppSettingsFactory create(
      AppModule module, Provider<AppClass> mApplicationProvider) {
    return new AppSettingsFactory(module, mApplicationProvider);
  }

  /**
   * mApplicationProvider.get() runs before the module call on each provide, so provideAppSettings
   * receives whatever that provider returns at that moment.
   */
  public AppSettings provide() {
    return Preconditions.checkNotNull(
        module.provideAppSettings(mApplicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppSettings get() {
    return provide();
  }
}
