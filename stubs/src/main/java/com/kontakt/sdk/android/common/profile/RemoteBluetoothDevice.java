// Stand-in for the Kontakt.io Android SDK's RemoteBluetoothDevice (a seen BLE device): called members only.
package com.kontakt.sdk.android.common.profile;

public interface RemoteBluetoothDevice {
    double getDistance();

    /** When the device was seen, in milliseconds. */
    long getTimestamp();

    /** Null for a shuffled device whose id is not resolved yet. */
    String getUniqueId();

    boolean isShuffled();

    DeviceProfile getProfile();
}
