// Stand-in for the Kontakt.io Android SDK's IBeaconDevice (an iBeacon sighting): called members only.
package com.kontakt.sdk.android.common.profile;

import java.util.UUID;

public interface IBeaconDevice extends RemoteBluetoothDevice {
    UUID getProximityUUID();

    int getMajor();

    int getMinor();
}
