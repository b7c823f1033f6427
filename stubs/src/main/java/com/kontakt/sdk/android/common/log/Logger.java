// Stand-in for the Kontakt.io Android SDK's Logger: called members only.
package com.kontakt.sdk.android.common.log;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("Kontakt", message);
    }
}
