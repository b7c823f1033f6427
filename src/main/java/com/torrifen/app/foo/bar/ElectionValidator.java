package com.torrifen.app.foo.bar;

import android.os.Build;

/**
 * An application takes part in the beacon election only where the platform can scan for
 * Bluetooth LE beacons (API 18 and up).
 */
public final class ElectionValidator {
    public static final ElectionValidator MODULE$ = new ElectionValidator();

    private ElectionValidator() {
    }

    public boolean isValid() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }
}
