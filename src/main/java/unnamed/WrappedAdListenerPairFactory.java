/*
 * Pairs the WrappedAdListener from listenerProvider with SharedExecutors.defaultExecutor in a new
 * ListenerPair on each a() call. The executor is fixed here rather than supplied through a feg
 * field, unlike in the other pair factories.
 */
package unnamed;

public final class WrappedAdListenerPairFactory implements fdt {
  private final ListenerModule module;
  private final feg<WrappedAdListener> listenerProvider;

  private WrappedAdListenerPairFactory(ListenerModule module, feg<WrappedAdListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public final Object a() {
    return fdz.a(
        new ListenerPair(listenerProvider.a(), SharedExecutors.defaultExecutor),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WrappedAdListenerPairFactory create(ListenerModule module, feg<WrappedAdListener> listenerProvider) {
    return new WrappedAdListenerPairFactory(module, listenerProvider);
  }
}
