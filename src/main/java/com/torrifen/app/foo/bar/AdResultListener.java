/*
 * Receives reward data on success or an adapter error on failure.
 */
package com.torrifen.app.foo.bar;

public interface AdResultListener extends RequestErrorListener {

    void onSuccess(final RewardData result);

    void onError(final AdapterError error);

}
