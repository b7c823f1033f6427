// Stand-in for the Kontakt.io Android SDK's FutureShufflesCache: resolved ids of shuffled devices and the
// resolve requests waiting for Kontakt's cloud, which this build does not reach (requests stay queued).
package com.kontakt.sdk.android.ble.cache;

import com.kontakt.sdk.android.ble.discovery.BluetoothDeviceEvent;
import com.kontakt.sdk.android.common.model.ResolvedId;
import com.kontakt.sdk.android.common.profile.RemoteBluetoothDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FutureShufflesCache {
    /** Marks a device that will not be resolved. */
    public static final ResolvedId PHANTOM_ENTRY = new ResolvedId(null);

    private final Map<RemoteBluetoothDevice, ResolvedId> resolved = new HashMap<>();
    private final List<BluetoothDeviceEvent> requests = new ArrayList<>();

    public ResolvedId get(RemoteBluetoothDevice device) {
        return resolved.get(device);
    }

    public void addResolveRequest(int proximityManagerId, BluetoothDeviceEvent event) {
        requests.add(event);
    }

    public void markIgnored(RemoteBluetoothDevice device) {
        resolved.put(device, PHANTOM_ENTRY);
    }
}
