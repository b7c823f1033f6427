package com.torrifen.app.foo.bar;

import android.util.Log;

/**
 * This class handles each report result.
 */
public abstract class ReportResponseHandler {

    /**
     * Called when the report succeeded.
     */
    public abstract void onSuccess ();

    /**
     * Logs when the report request was not successful, showing the HTTP status code
     * to hint what could have happened.
     * @param httpResponse the response code received.
     */
    public final void logFailure (final int httpResponse) {
        // Failures are only logged, never retried or thrown. Logger is used when it is enabled,
        // and the platform log otherwise.
        final String message = "Report was unsuccessful. Response code: " + httpResponse;

        if (Logger.isEnabled()) {
            Logger.info(getLogTag(), message);
        } else {
            Log.i(getLogTag(), message);
        }
    }

    protected abstract String getLogTag ();
}
