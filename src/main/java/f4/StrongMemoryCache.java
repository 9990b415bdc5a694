/*
 * Contract for a strong-reference memory cache: lookup by key, insertion of a bitmap with its
 * extras, and trimming by memory level.
 */
package f4;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * R8 residue of Coil StrongMemoryCache.
 */
public interface StrongMemoryCache {
    CachedValue getFromMemoryCache(MemoryCacheKey key);

    void putInMemoryCache(MemoryCacheKey key, Bitmap image, Map<String, Object> extras);

    void onTrimMemory(int level);
}
