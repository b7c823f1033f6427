package com.torrifen.app.foo.bar;

import javax.inject.Provider;

/**
 * A {@link Factory} whose delegate provider can be set once after construction.
 *
 * @param <T> the type of object this provides
 */
public final class DelegateFactory<T> implements Factory<T> {

    private Provider<T> delegate;

    /**
     * Throws IllegalStateException until setDelegatedProvider has been called.
     */
    @Override
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }

    public void setDelegatedProvider(Provider<T> delegate) {
        // Null is rejected before the already-set check. A second call throws even with the same
        // provider.
        if (delegate == null) {
            throw new IllegalArgumentException();
        }
        if (this.delegate != null) {
            throw new IllegalStateException();
        }
        this.delegate = delegate;
    }

}
