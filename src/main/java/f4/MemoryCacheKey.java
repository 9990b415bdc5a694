/*
 * Memory-cache key holding a string key and a map of string extras, both fixed at construction.
 */
package f4;

import java.util.Map;

/**
 * R8 residue of Coil MemoryCache.Key (key and extras).
 */
public class MemoryCacheKey extends cache.BitmapKey {
    public final String key;
    public final Map<String, String> extras;

    public MemoryCacheKey(String key, Map<String, String> extras) {
        this.key = key;
        this.extras = extras;
    }
}
