package com.torrifen.app.foo.bar;

/**
 * Holds one cached entry; every field is final and set only by the constructor.
 */
public class CacheEntry {
    public final long expiresAt;

    public final CacheBody body;

    public final CacheMetadata metadata;

    public final CacheSource source;

    public final CacheHeaders headers;

    public final int version;

    public final int size;

    public final CacheExtras extras;

    public final CacheState state;

    /**
     * Argument order differs from field order: extras and state come before version and size.
     */
    public CacheEntry(long expiresAt, CacheBody body, CacheMetadata metadata, CacheSource source, CacheHeaders headers,
            CacheExtras extras, CacheState state, int version, int size) {
        this.expiresAt = expiresAt;
        this.body = body;
        this.metadata = metadata;
        this.source = source;
        this.headers = headers;
        this.version = version;
        this.size = size;
        this.extras = extras;
        this.state = state;
    }

    /**
     * Checks if a cache entry is expired against given timestamp.
     *
     * @param time timestamp to check against
     * @return true if the entry expired before the given timestamp, otherwise false
     */
    public boolean isExpired(long time) {
        // Strict comparison, so an entry whose expiresAt equals time is not yet expired (100 vs
        // 100 gives false).
        return expiresAt < time;
    }
}
