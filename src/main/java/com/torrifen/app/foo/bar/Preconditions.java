package com.torrifen.app.foo.bar;

/**
 * Static methods to assist in method preconditions.
 */
public final class Preconditions {
    /**
     * Ensure that an object reference is not null.
     */
    public static <T> T checkNotNull(T reference) {
        // Returns the reference so the check can be used inline, as in DoubleCheck.lazy.
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Ensure that an object reference is not null.
     */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

}
