/*
 * Stateless BeaconEvent singleton. readResolve maps any deserialized copy back to MODULE$, so only
 * one instance is ever compared against.
 */
package com.zalbeto.beacon.state;

public final class BeaconsUnavailable$ implements BeaconEvent {
    public static BeaconsUnavailable$ MODULE$ = null;

    static {
        new BeaconsUnavailable$();
    }

    private BeaconsUnavailable$() {
        MODULE$ = this;
    }

    private Object readResolve() {
        return MODULE$;
    }
}
