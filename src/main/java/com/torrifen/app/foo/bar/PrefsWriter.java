package com.torrifen.app.foo.bar;

/**
 * Another name of the one preference store: see PreferenceStore.
 */
public final class PrefsWriter extends PreferenceStore {

    private PrefsWriter() {
    }
}
