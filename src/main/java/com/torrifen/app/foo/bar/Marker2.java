package com.torrifen.app.foo.bar;

/**
 * Marker interface
 */
public interface Marker2 {
}
