package com.torrifen.app.foo.bar;

/**
 * The name IabException uses for a BillingResult.
 */
public class IabResult extends BillingResult {
    public IabResult(int response, String message) {
        super(response, message);
    }
}
