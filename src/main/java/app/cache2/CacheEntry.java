/*
 * Mutable holder pairing a cache key with its value and an expiry time; only the key is set when
 * it is created.
 */
package app.cache2;

public final class CacheEntry {

    public String key;
    public String value;
    public long expireTime;

    public CacheEntry(String key) {
        this.key = key;
    }
}
