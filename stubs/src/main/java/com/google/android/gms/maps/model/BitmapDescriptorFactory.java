// Stand-in for Google Play Services maps' BitmapDescriptorFactory: the default pin in a given hue.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
