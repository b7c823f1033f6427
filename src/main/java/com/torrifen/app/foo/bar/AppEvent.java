package com.torrifen.app.foo.bar;

/**
 * A state change of the beacon SDK that travels as an Intent extra.
 */
public interface AppEvent {
}
