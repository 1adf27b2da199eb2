/*
 * Adapts AppModule.provideAndroidId to a javax.inject Provider of String: get() delegates to
 * provide(), which fetches the application from mApplicationProvider and hands it to the module.
 * The create factory method and the constructor build the same object.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Provider;

public final class AndroidIdFactory implements Provider<String> {
  private final AppModule module;
  private final Provider<AppClass> mApplicationProvider;

  public AndroidIdFactory(AppModule module, Provider<AppClass> mApplicationProvider) {
    this.module = module;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static AndroidIdFactory create(AppModule module, Provider<AppClass> mApplicationProvider) {
    return new AndroidIdFactory(module, mApplicationProvider);
  }

  /**
   * Nothing is cached here, so every get() reads the application provider and queries the module
   * afresh.
   */
  public String provide() {
    // The result goes through Preconditions.checkNotNull together with the message for a null from
    // a non-@Nullable @Provides method.
    return Preconditions.checkNotNull(
        module.provideAndroidId(mApplicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provide();
  }
}
