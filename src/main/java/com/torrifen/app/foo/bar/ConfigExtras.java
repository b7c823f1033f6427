package com.torrifen.app.foo.bar;

/**
 * The Intent extra that carries a ConfigEvent.
 */
public final class ConfigExtras {
    public static final ConfigExtras MODULE$ = new ConfigExtras();

    private ConfigExtras() {
    }

    public String ExtraConfigEvent() {
        return "com.zalbeto.beacon.extra.CONFIG_EVENT";
    }
}
