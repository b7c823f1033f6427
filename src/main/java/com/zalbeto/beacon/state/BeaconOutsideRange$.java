/*
 * Stateless BeaconEvent singleton. Deserialization yields MODULE$ itself, so comparing by
 * reference to this object stays reliable.
 */
package com.zalbeto.beacon.state;

public final class BeaconOutsideRange$ implements BeaconEvent {
    public static BeaconOutsideRange$ MODULE$ = null;

    static {
        new BeaconOutsideRange$();
    }

    private BeaconOutsideRange$() {
        MODULE$ = this;
    }

    private Object readResolve() {
        return MODULE$;
    }
}
