/*
 * Holds the list that scrolled and how far it moved horizontally and vertically, read back through
 * getters. The list is held by reference, so a receiver acts on the live view.
 */
package com.torrifen.app.foo.bar;

import android.support.v7.widget.RecyclerView;

/**
 * A ranking page's list scrolled by (dx, dy).
 */
public class PageScrollEvent {
    private final RecyclerView recyclerView;
    private final int dx;
    private final int dy;

    public PageScrollEvent(RecyclerView recyclerView, int dx, int dy) {
        this.recyclerView = recyclerView;
        this.dx = dx;
        this.dy = dy;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public int getDx() {
        return dx;
    }

    public int getDy() {
        return dy;
    }
}
