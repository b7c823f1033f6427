// Stand-in for the Kontakt.io Android SDK's IEventCollector (collects seen devices): called members only.
package com.kontakt.sdk.android.ble.monitoring;

import com.kontakt.sdk.android.common.profile.RemoteBluetoothDevice;

public interface IEventCollector {
    void collect(RemoteBluetoothDevice device);
}
