/*
 * Immutable pair of an integer id and whether that item is selected, read back through its two
 * getters.
 */
package com.torrifen.app.foo.bar;

import android.support.annotation.NonNull;

public final class ItemState {
    private final int id;
    private final boolean selected;

    public ItemState(@NonNull int id, boolean selected) {
        this.id = id;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }
}
