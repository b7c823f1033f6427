package com.torrifen.app.foo.bar;

/**
 * The beacon SDK's environment, set by the KeyEnv meta-data.
 */
public final class BeaconEnvironment {
    private BeaconEnvironment() {
    }

    public enum Mode {
        Production,
        Development
    }
}
