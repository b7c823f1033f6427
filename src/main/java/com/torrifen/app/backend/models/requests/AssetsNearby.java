/*
 * Holds a latitude and longitude as floats for the nearby-assets request; the empty constructor
 * with setters and the two-argument constructor fill the same two fields.
 */
package com.torrifen.app.backend.models.requests;

/**
 * Body of the nearby-assets call: the location to search around.
 */
public class AssetsNearby {

    private float lat;
    private float lon;

    public AssetsNearby() {
    }

    public AssetsNearby(float lat, float lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public float getLat() {
        return lat;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public float getLon() {
        return lon;
    }

    public void setLon(float lon) {
        this.lon = lon;
    }
}
