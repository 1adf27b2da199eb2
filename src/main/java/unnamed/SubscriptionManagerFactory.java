/*
 * Exposes an AppModule as a Provider of SubscriptionManager. The constructor and create store the
 * module without calling it.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Supplies SubscriptionManager through provideSubscriptionManager. Every provide() and get() calls
 * the module again.
 */
public final class SubscriptionManagerFactory implements Provider<SubscriptionManager> {
  private final AppModule module;

  public SubscriptionManagerFactory(AppModule module) {
    this.module = module;
  }

  public static SubscriptionManagerFactory create(AppModule module) {
    return new SubscriptionManagerFactory(module);
  }

  public SubscriptionManager provide() {
    return Preconditions.checkNotNull(
        module.provideSubscriptionManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SubscriptionManager get() {
    return provide();
  }
}
