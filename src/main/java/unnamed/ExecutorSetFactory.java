/*
 * Returns a set that holds either zero or one ListenerPair, depending on the
 * conditionalListenerEnabled flag read from AdConfig.getFlags() on each a() call.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.Executor;

public final class ExecutorSetFactory implements fdt {
  private final feg<Executor> executorProvider;
  private final feg<ConditionalListener> listenerProvider;

  private ExecutorSetFactory(feg<Executor> executorProvider, feg<ConditionalListener> listenerProvider) {
    this.executorProvider = executorProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public final Object a() {
    // Both values are fetched before the flag is checked, so they are obtained even when the empty
    // set is returned.
    Executor executor = executorProvider.a();
    ConditionalListener listener = listenerProvider.a();
    ConfigFlag flag = ConfigFlags.conditionalListenerEnabled;
    // Either branch yields an immutable set from Collections, so callers cannot add to it.
    return fdz.a(
        ((Boolean) AdConfig.getFlags().get(flag)).booleanValue()
            ? Collections.singleton(new ListenerPair<>(listener, executor))
            : Collections.emptySet(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExecutorSetFactory create(
      feg<Executor> executorProvider,
      feg<ConditionalListener> listenerProvider) {
    return new ExecutorSetFactory(executorProvider, listenerProvider);
  }
}
