/*
 * Checked exception with an optional message and no extra state.
 */
package com.torrifen.app.foo.bar;

public class PurchaseException extends Exception {

    public PurchaseException() {
        super();
    }

    public PurchaseException(String s) {
        super(s);
    }
}
