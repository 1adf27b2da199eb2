/*
 * Adapts AppModule.provideResources to a Provider of Resources. provide() first pulls the
 * application from mApplicationProvider, passes it to the module, and returns the value from
 * Preconditions.checkNotNull, while get() just delegates to provide().
 */
package unnamed;

import android.content.res.Resources;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Provider;

public final class ResourcesProviderFactory implements Provider<Resources> {
  private final AppModule module;
  private final Provider<AppClass> mApplicationProvider;

  public ResourcesProviderFactory(AppModule module, Provider<AppClass> mApplicationProvider) {
    this.module = module;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static ResourcesProviderFactory create(
      AppModule module, Provider<AppClass> mApplicationProvider) {
    return new ResourcesProviderFactory(module, mApplicationProvider);
  }

  /**
   * No caching happens here, so each call resolves the application provider and the module once
   * more.
   */
  public Resources provide() {
    return Preconditions.checkNotNull(
        module.provideResources(mApplicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Resources get() {
    return provide();
  }
}
