// Stand-in for the Kontakt.io Android SDK's IBeaconDeviceEvent: an event about iBeacon devices.
package com.kontakt.sdk.android.ble.discovery.ibeacon;

import com.kontakt.sdk.android.ble.discovery.AbstractBluetoothDeviceEvent;
import com.kontakt.sdk.android.ble.discovery.EventType;
import com.kontakt.sdk.android.common.profile.DeviceProfile;
import com.kontakt.sdk.android.common.profile.IBeaconDevice;

import java.util.List;

public class IBeaconDeviceEvent extends AbstractBluetoothDeviceEvent {
    public IBeaconDeviceEvent(EventType eventType, List<IBeaconDevice> devices) {
        super(eventType, DeviceProfile.IBEACON, devices);
    }

    /** The same kind of event, holding other devices. */
    public static IBeaconDeviceEvent of(IBeaconDeviceEvent event, List<IBeaconDevice> devices) {
        return new IBeaconDeviceEvent(event.getEventType(), devices);
    }
}
