/*
 * Stateless BeaconEvent singleton. readResolve returns MODULE$, so a deserialized value is the
 * same instance and identity comparisons work.
 */
package com.zalbeto.beacon.state;

public final class BeaconInsideRange$ implements BeaconEvent {
    public static BeaconInsideRange$ MODULE$ = null;

    static {
        new BeaconInsideRange$();
    }

    private BeaconInsideRange$() {
        MODULE$ = this;
    }

    private Object readResolve() {
        return MODULE$;
    }
}
