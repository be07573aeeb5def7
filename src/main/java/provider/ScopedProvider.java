package provider;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation which memoizes the result from a given {@link DelegateProvider}.
 */
public final class ScopedProvider implements Provider {

  /**
   * Sentinel marking "not yet computed", so a delegate that returns null can still be cached.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile DelegateProvider delegate;
  public volatile Object instance;

  /**
   * Ensures the {@link DelegateProvider} is only called once.
   *
   * @param delegate delegate from which result is memoized as singleton.
   */
  public static Provider of(DelegateProvider delegate) {
    // Wrapping an existing ScopedProvider again would add a second lock for no gain, so it is
    // returned as is.
    if ((Object) delegate instanceof ScopedProvider) {
      return delegate;
    }

    ScopedProvider scopedProvider = new ScopedProvider();
    scopedProvider.instance = UNINITIALIZED;
    scopedProvider.delegate = delegate;
    return scopedProvider;
  }

  @Override
  public final Object get() {
    Object local = instance;
    if (local == UNINITIALIZED) {
      // The second read under the lock stops two threads that both saw UNINITIALIZED from calling
      // the delegate twice.
      synchronized (this) {
        local = instance;
        if (local == UNINITIALIZED) {
          local = delegate.get();
          // Re-reading instance catches a recursive get() from inside the delegate that already
          // stored a different result.
          Object provided = instance;
          if (provided != UNINITIALIZED && provided != local) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + provided
                    + " & "
                    + local
                    + ". This is likely due to a "
                    + "circular dependency."
            );
          }

          instance = local;
          // The delegate is no longer needed once the instance is cached.
          delegate = null;
        }
      }
    }

    return (Object) local;
  }
}
