package com.torrifen.app.foo.bar;

/**
 * Another name of the one preference store: see PreferenceStore.
 */
public final class Preferences extends PreferenceStore {

    private Preferences() {
    }
}
