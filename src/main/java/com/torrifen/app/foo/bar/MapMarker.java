/*
 * Immutable marker value pairing a serializable tag with a map LatLng; only the tag has a getter,
 * and Key has no members.
 */
package com.torrifen.app.foo.bar;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

public final class MapMarker {
    public static final class Key {
    }

    private final Serializable tag;
    private final LatLng location;

    public MapMarker(Serializable tag, LatLng location) {
        this.tag = tag;
        this.location = location;
    }

    public Serializable getTag() {
        return tag;
    }
}
