/*
 * Pairs an index with a value and orders instances by value alone, ascending.
 */
package com.torrifen.app.foo.bar;

public class IndexedValue implements Comparable {
    public int index;
    public int value;

    @Override
    public int compareTo(Object obj) {
        return this.valueDifference((IndexedValue) obj);
    }

    public IndexedValue(int theindex, int value) {
        this.index = theindex;
        this.value = value;
    }

    /**
     * Positive when this value is larger, e.g. 5 against 3 gives 2.
     */
    public int valueDifference(IndexedValue other) {
        return value - other.value;
    }
}
