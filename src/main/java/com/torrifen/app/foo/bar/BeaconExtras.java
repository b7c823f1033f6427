package com.torrifen.app.foo.bar;

/**
 * The Intent extra that carries a BeaconEvent.
 */
public final class BeaconExtras {
    public static final BeaconExtras MODULE$ = new BeaconExtras();

    private BeaconExtras() {
    }

    public String ExtraBeaconEvent() {
        return "com.zalbeto.beacon.extra.BEACON_EVENT";
    }
}
