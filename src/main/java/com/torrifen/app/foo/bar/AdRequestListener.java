package com.torrifen.app.foo.bar;

import android.content.Intent;

/**
 * Listener interface storing two callbacks - one for success and another for failure.
 */
public interface AdRequestListener extends RequestErrorListener {

    /**
     * Notifies interested parties about new Ad ready to be watched.
     * @param intent the intent for the available ad
     */
    void onAdAvailable(final Intent intent);

    /**
     * This callback will be triggered when no Ad is available.
     */
    void onAdNotAvailable(final AdType format);

}
