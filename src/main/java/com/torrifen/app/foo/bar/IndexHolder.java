/*
 * Immutable holder for a single int index, set once in the constructor.
 */
package com.torrifen.app.foo.bar;

public class IndexHolder {

    private final int index;

    public IndexHolder(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
