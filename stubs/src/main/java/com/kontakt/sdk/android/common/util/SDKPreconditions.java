// Stand-in for the Kontakt.io Android SDK's SDKPreconditions: called members only.
package com.kontakt.sdk.android.common.util;

public final class SDKPreconditions {
    private SDKPreconditions() {
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
