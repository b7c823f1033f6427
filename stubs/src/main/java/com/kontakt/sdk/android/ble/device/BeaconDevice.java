// Stand-in for the Kontakt.io Android SDK's BeaconDevice: an iBeacon sighting carrying its resolved unique id.
package com.kontakt.sdk.android.ble.device;

import com.kontakt.sdk.android.common.model.ResolvedId;
import com.kontakt.sdk.android.common.profile.DeviceProfile;
import com.kontakt.sdk.android.common.profile.IBeaconDevice;

import java.util.UUID;

public class BeaconDevice implements IBeaconDevice {
    private final IBeaconDevice device;
    private final ResolvedId resolvedId;

    private BeaconDevice(IBeaconDevice device, ResolvedId resolvedId) {
        this.device = device;
        this.resolvedId = resolvedId;
    }

    public static BeaconDevice of(IBeaconDevice device, ResolvedId resolvedId) {
        return new BeaconDevice(device, resolvedId);
    }

    public UUID getProximityUUID() {
        return device.getProximityUUID();
    }

    public int getMajor() {
        return device.getMajor();
    }

    public int getMinor() {
        return device.getMinor();
    }

    public double getDistance() {
        return device.getDistance();
    }

    public long getTimestamp() {
        return device.getTimestamp();
    }

    public String getUniqueId() {
        return resolvedId.getUniqueId();
    }

    public boolean isShuffled() {
        return device.isShuffled();
    }

    public DeviceProfile getProfile() {
        return DeviceProfile.IBEACON;
    }
}
