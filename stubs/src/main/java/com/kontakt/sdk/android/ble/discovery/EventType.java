// Stand-in for the Kontakt.io Android SDK's discovery event type: called constants only.
package com.kontakt.sdk.android.ble.discovery;

public enum EventType {
    DEVICE_DISCOVERED,
    DEVICES_UPDATE,
    DEVICE_LOST
}
