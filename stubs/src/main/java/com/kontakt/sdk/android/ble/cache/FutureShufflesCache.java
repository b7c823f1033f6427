// Stand-in for the Kontakt.io Android SDK's FutureShufflesCache: resolved ids of shuffled devices. Resolve
// requests go unanswered: this build does not reach Kontakt's cloud.
package com.kontakt.sdk.android.ble.cache;

import com.kontakt.sdk.android.ble.discovery.BluetoothDeviceEvent;
import com.kontakt.sdk.android.common.model.ResolvedId;
import com.kontakt.sdk.android.common.profile.RemoteBluetoothDevice;

import java.util.HashMap;
import java.util.Map;

public class FutureShufflesCache {
    /** Marks a device that will not be resolved. */
    public static final ResolvedId PHANTOM_ENTRY = new ResolvedId(null);

    private final Map<RemoteBluetoothDevice, ResolvedId> resolved = new HashMap<>();

    public ResolvedId get(RemoteBluetoothDevice device) {
        return resolved.get(device);
    }

    public void addResolveRequest(int proximityManagerId, BluetoothDeviceEvent event) {
    }

    public void markIgnored(RemoteBluetoothDevice device) {
        resolved.put(device, PHANTOM_ENTRY);
    }
}
