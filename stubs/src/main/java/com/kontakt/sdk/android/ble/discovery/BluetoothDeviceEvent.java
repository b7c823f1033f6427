// Stand-in for the Kontakt.io Android SDK's BluetoothDeviceEvent (devices found, updated or lost): called members only.
package com.kontakt.sdk.android.ble.discovery;

import com.kontakt.sdk.android.common.profile.DeviceProfile;
import com.kontakt.sdk.android.common.profile.RemoteBluetoothDevice;

import java.util.List;

public interface BluetoothDeviceEvent {
    EventType getEventType();

    DeviceProfile getDeviceProfile();

    List<? extends RemoteBluetoothDevice> getDeviceList();
}
