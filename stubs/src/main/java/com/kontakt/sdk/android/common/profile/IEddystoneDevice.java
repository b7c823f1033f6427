// Stand-in for the Kontakt.io Android SDK's IEddystoneDevice (an Eddystone sighting): called members only.
package com.kontakt.sdk.android.common.profile;

public interface IEddystoneDevice extends RemoteBluetoothDevice {
    String getNamespace();

    String getInstanceId();
}
