// Stand-in for the Kontakt.io Android SDK's EddystoneDevice: an Eddystone sighting carrying its resolved unique id.
package com.kontakt.sdk.android.ble.device;

import com.kontakt.sdk.android.common.model.ResolvedId;
import com.kontakt.sdk.android.common.profile.DeviceProfile;
import com.kontakt.sdk.android.common.profile.IEddystoneDevice;

public class EddystoneDevice implements IEddystoneDevice {
    private final IEddystoneDevice device;
    private final ResolvedId resolvedId;

    private EddystoneDevice(IEddystoneDevice device, ResolvedId resolvedId) {
        this.device = device;
        this.resolvedId = resolvedId;
    }

    public String getNamespace() {
        return device.getNamespace();
    }

    public String getInstanceId() {
        return device.getInstanceId();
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
        return DeviceProfile.EDDYSTONE;
    }

    public static class Builder {
        private final IEddystoneDevice device;
        private ResolvedId resolvedId;

        public Builder(IEddystoneDevice device) {
            this.device = device;
        }

        public Builder setResolvedId(ResolvedId resolvedId) {
            this.resolvedId = resolvedId;
            return this;
        }

        public EddystoneDevice build() {
            return new EddystoneDevice(device, resolvedId);
        }
    }
}
