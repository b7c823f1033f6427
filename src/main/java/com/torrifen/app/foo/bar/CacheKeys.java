/*
 * Holds a shared default cache key constant whose value is null.
 */
package com.torrifen.app.foo.bar;

public class CacheKeys {
    public final static String defaultKey = null;
}
