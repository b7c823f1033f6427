// Stand-in for the Kontakt.io Android SDK's device profile (the kind of beacon): called constants only.
package com.kontakt.sdk.android.common.profile;

public enum DeviceProfile {
    IBEACON,
    EDDYSTONE
}
