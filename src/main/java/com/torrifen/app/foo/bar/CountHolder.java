/*
 * Immutable holder for a single int count, set once in the constructor.
 */
package com.torrifen.app.foo.bar;

public class CountHolder {

    private final int count;

    public CountHolder(int count) {
        this.count = count;
    }


    public int getCount() {
        return count;
    }
}
