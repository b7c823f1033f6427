/*
 * Static helpers that pass each message straight to android.util.Log at debug, warning or error
 * level, under the caller's tag.
 */
package com.torrifen.app.foo.bar;

import android.util.Log;

/**
 * Logcat output of the measurement code.
 */
public class DebugLog {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, Throwable error) {
        // String.valueOf turns a null Throwable into the message "null" instead of throwing.
        Log.e(tag, String.valueOf(error), error);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
