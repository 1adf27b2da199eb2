/*
 * Wraps AppModule.provideAppClass as a javax.inject Provider; get() delegates to provide(), which
 * passes the module's result and an error message to Preconditions.checkNotNull and returns what
 * that call gives back.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.common.AppClass;

public final class AppClassFactory implements javax.inject.Provider<AppClass> {
  private final AppModule module;

  public AppClassFactory(AppModule module) {
    this.module = module;
  }

  public static AppClassFactory create(AppModule module) {
    return new AppClassFactory(module);
  }

  public AppClass provide() {
    return Preconditions.checkNotNull(
        module.provideAppClass(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppClass get() {
    return provide();
  }
}
