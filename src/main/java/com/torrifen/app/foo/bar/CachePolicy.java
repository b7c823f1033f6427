/*
 * Lists the three cache handling modes that a CacheProvider lookup can take.
 */
package com.torrifen.app.foo.bar;

public enum CachePolicy {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION
}
