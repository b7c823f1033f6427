// Stand-in for the Kontakt.io Android SDK's EddystoneDeviceEvent: an event about Eddystone devices.
package com.kontakt.sdk.android.ble.discovery.eddystone;

import com.kontakt.sdk.android.ble.discovery.AbstractBluetoothDeviceEvent;
import com.kontakt.sdk.android.ble.discovery.EventType;
import com.kontakt.sdk.android.common.profile.DeviceProfile;
import com.kontakt.sdk.android.common.profile.IEddystoneDevice;

import java.util.List;

public class EddystoneDeviceEvent extends AbstractBluetoothDeviceEvent {
    public EddystoneDeviceEvent(EventType eventType, List<IEddystoneDevice> devices) {
        super(eventType, DeviceProfile.EDDYSTONE, devices);
    }

    /** The same kind of event, holding other devices. */
    public static EddystoneDeviceEvent of(EddystoneDeviceEvent event, List<IEddystoneDevice> devices) {
        return new EddystoneDeviceEvent(event.getEventType(), devices);
    }
}
