/*
 * Wraps an IabResult in a checked exception so billing failures can be thrown and caught, and
 * getResult hands the same result back.
 */
package com.lorbetia.coders.purchases.payments;

import com.torrifen.app.foo.bar.IabResult;

public class IabException extends Exception {
    IabResult mResult;

    public IabException(IabResult r) {
        this(r, null);
    }

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    /**
     * Every other constructor ends here, and the result's message becomes the exception message.
     */
    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        mResult = r;
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /** Returns the IAB result (error) that this exception signals. */
    public IabResult getResult() {
        return mResult;
    }
}
