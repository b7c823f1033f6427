// Stand-in for Google Play Services maps' UiSettings: the map's control switches.
package com.google.android.gms.maps;

public final class UiSettings {
    boolean myLocationButtonEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
