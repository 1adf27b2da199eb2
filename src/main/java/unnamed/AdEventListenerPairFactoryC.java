/*
 * Each a() call creates a new ListenerPair from the values that eventListenerProvider.a() and
 * executorProvider.a() give at that moment, and routes it through fdz.a with a non-null message
 * before returning it.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class AdEventListenerPairFactoryC implements fdt {
  private final feg<AdEventListener> eventListenerProvider;
  private final feg<Executor> executorProvider;

  private AdEventListenerPairFactoryC(
      feg<AdEventListener> eventListenerProvider,
      feg<Executor> executorProvider) {
    this.eventListenerProvider = eventListenerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object a() {
    return fdz.a(
        new ListenerPair(eventListenerProvider.a(), executorProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The constructor is private, so this is the only way to get an instance.
   */
  public static AdEventListenerPairFactoryC create(
      feg<AdEventListener> eventListenerProvider,
      feg<Executor> executorProvider) {
    return new AdEventListenerPairFactoryC(eventListenerProvider, executorProvider);
  }
}
