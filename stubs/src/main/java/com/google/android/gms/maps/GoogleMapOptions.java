// Stand-in for Google Play Services maps' GoogleMapOptions: the settings a map fragment is made with (the plain map has no toolbar and one lifecycle, so it takes them as given).
package com.google.android.gms.maps;

public final class GoogleMapOptions {
    public GoogleMapOptions useViewLifecycleInFragment(boolean useViewLifecycleInFragment) {
        return this;
    }

    public GoogleMapOptions mapToolbarEnabled(boolean enabled) {
        return this;
    }
}
