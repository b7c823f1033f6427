// Stand-in for the Kontakt.io Android SDK's AbstractBluetoothDeviceEvent: an event of one profile with its devices.
package com.kontakt.sdk.android.ble.discovery;

import com.kontakt.sdk.android.common.profile.DeviceProfile;
import com.kontakt.sdk.android.common.profile.RemoteBluetoothDevice;

import java.util.List;

public abstract class AbstractBluetoothDeviceEvent implements BluetoothDeviceEvent {
    private final EventType eventType;
    private final DeviceProfile deviceProfile;
    private final List<? extends RemoteBluetoothDevice> deviceList;

    protected AbstractBluetoothDeviceEvent(EventType eventType, DeviceProfile deviceProfile, List<? extends RemoteBluetoothDevice> deviceList) {
        this.eventType = eventType;
        this.deviceProfile = deviceProfile;
        this.deviceList = deviceList;
    }

    public EventType getEventType() {
        return eventType;
    }

    public DeviceProfile getDeviceProfile() {
        return deviceProfile;
    }

    public List<? extends RemoteBluetoothDevice> getDeviceList() {
        return deviceList;
    }
}
