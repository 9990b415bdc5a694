/*
 * Immutable pairing of a bitmap with a map of extras, the value held by a memory-cache entry.
 */
package f4;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * R8 residue of Coil MemoryCache.Value (bitmap and extras).
 */
public class CachedValue {
    public final Bitmap bitmap;
    public final Map<String, Object> extras;

    public CachedValue(Bitmap bitmap, Map<String, Object> extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }
}
