// Stand-in for the Kontakt.io Android SDK's InternalProximityListener (scan callbacks): called members only.
package com.kontakt.sdk.android.ble.manager.listeners;

import com.kontakt.sdk.android.ble.discovery.BluetoothDeviceEvent;
import com.kontakt.sdk.android.ble.exception.ScanError;

public interface InternalProximityListener {
    void onScanStart();

    void onScanStop();

    void onScanError(ScanError scanError);

    void onMonitoringCycleStart();

    void onMonitoringCycleStop();

    void onEvent(BluetoothDeviceEvent event);
}
