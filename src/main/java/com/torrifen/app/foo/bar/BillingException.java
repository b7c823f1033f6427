/*
 * Checked exception that carries a BillingResult; constructors taking a response code and message
 * build that result first, and every path ends in the constructor that takes its exception message
 * from the result.
 */
package com.torrifen.app.foo.bar;

public class BillingException extends Exception {

    BillingResult result;

    public BillingException(BillingResult r) {
        this(r, null);
    }

    public BillingException(int response, String message) {
        this(new BillingResult(response, message));
    }

    public BillingException(BillingResult r, Exception cause) {
        super(r.getMessage(), cause);
        result = r;
    }

    public BillingException(int response, String message, Exception cause) {
        this(new BillingResult(response, message), cause);
    }

    public BillingResult getResult(){ return result;}
}
