/*
 * Supplies a CacheEntry, either with default handling or under a given CachePolicy.
 */
package com.torrifen.app.foo.bar;

public interface CacheProvider {
    CacheEntry getEntry();

    CacheEntry getEntry(CachePolicy policy);
}
