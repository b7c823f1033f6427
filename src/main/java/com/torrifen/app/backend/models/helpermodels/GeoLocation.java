/*
 * Gives a venue's latitude and longitude as doubles. Both read 0 when absent.
 */
package com.torrifen.app.backend.models.helpermodels;

/**
 * Where a venue is.
 */
public class GeoLocation extends BaseModel {

    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
