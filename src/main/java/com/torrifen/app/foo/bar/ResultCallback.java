package com.torrifen.app.foo.bar;

/**
 * Receives the outcome of an asynchronous measurement or control call.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
