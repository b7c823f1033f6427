/*
 * Unchecked exception that wraps another throwable as its cause.
 */
package com.torrifen.app.foo.bar;

public class MediationException extends RuntimeException {

    public MediationException(Throwable throwable) {
        super(throwable);
    }
}
