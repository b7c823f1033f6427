package com.torrifen.app.foo.bar;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * A scoped provider implementation that memoizes the result produced by another provider supplied
 * upon construction. The result is memoized after double-check locking
 * (http://en.wikipedia.org/wiki/Double-checked_locking) is performed on the value to ensure the
 * value is only produced once.
 *
 * @param <T> the type of object this provides
 */
public final class DoubleCheck<T> implements Lazy<T>, Provider<T> {
    /**
     * A private sentinel lets a null result from the delegate be cached and told apart from "not
     * yet computed".
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile Provider<T> delegate;
    private volatile Object instance = UNINITIALIZED;

    private DoubleCheck(Provider<T> delegate) {
        assert delegate != null;
        this.delegate = delegate;
    }

    /**
     * Returns a {@link javax.inject.Provider} that caches the value from the given delegate provider.
     */
    @SuppressWarnings("unchecked")
    public static <T> Provider<T> provider(Provider<T> delegate) {
        Preconditions.checkNotNull(delegate);
        // An existing DoubleCheck is returned as is, so caching is never layered twice.
        return (delegate instanceof DoubleCheck) ? delegate : new DoubleCheck<T>(delegate);
    }

    /**
     * Returns a {@link Lazy} that caches the value from the given provider.
     */
    @SuppressWarnings("unchecked")
    public static <T> Lazy<T> lazy(Provider<T> provider) {
        // Any Lazy is returned unwrapped, because it already defers its value.
        return (provider instanceof Lazy) ? (Lazy<T>) provider
                : new DoubleCheck<T>(Preconditions.checkNotNull(provider));
    }

    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    // The delegate may re-enter get on this thread, since the lock is reentrant,
                    // and store a value first. The same object is tolerated, but a different one
                    // throws.
                    result = delegate.get();
                    Object currentInstance = instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + currentInstance + " & " + result);
                    }
                    instance = result;
                    /*
           * Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC.
           */
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
