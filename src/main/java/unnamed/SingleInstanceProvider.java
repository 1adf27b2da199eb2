package unnamed;

import dagger.Lazy;

import javax.inject.Provider;

/** {@link Provider} implementation that caches the first instance from its upstream provider. */
public final class SingleInstanceProvider<T> implements Lazy<T>, Provider<T> {
  /**
   * This is a sentinel distinct from every provided value, so even a null result is cached.
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile Provider<T> provider;
  private volatile Object instance = UNINITIALIZED;

  private SingleInstanceProvider(Provider<T> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
  @Override
  public T get() {
    // Double-checked locking; volatile makes the stored instance visible to threads that skip the
    // lock.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          // The lock is reentrant, so provider.get() may call back into this get() on the same
          // thread and store an instance first.
          result = provider.get();
          // A recursive call may already have stored a different instance
          Object currentInstance = instance;
          // A recursive call that stored the same instance is accepted.
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }
          instance = result;
          // Dropping the provider lets it be collected; once instance is set, it is never
          // consulted again.
          provider = null;
        }
      }
    }
    return (T) result;
  }

  /**
   * Returns a {@link Provider} backed by a single instance from the upstream
   * {@link Provider}.
   */
  public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
    Preconditions.checkNotNull(delegate);
    // If the delegate is already always giving us back the same instance, just
    // return it directly.
    if (delegate instanceof SingleInstanceProvider) {
      return delegate;
    }
    return new SingleInstanceProvider<T>(delegate);
  }
}
