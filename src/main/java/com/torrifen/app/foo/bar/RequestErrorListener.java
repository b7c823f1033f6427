package com.torrifen.app.foo.bar;

/**
 * Shared error callback for ad requests, extended by AdRequestListener and AdResultListener.
 */
public interface RequestErrorListener {

    /**
     * The request encountered an error.
     *
     * @param error The cause of the failure in the request.
     */
    void onRequestError(VcsRequestError error);

}
