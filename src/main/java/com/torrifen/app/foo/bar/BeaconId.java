package com.torrifen.app.foo.bar;

/**
 * One of a beacon's identifiers (Eddystone, iBeacon or vendor id).
 */
public interface BeaconId extends JsonModel {
}
