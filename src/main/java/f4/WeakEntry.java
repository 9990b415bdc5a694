/*
 * Mutable entry pairing a weakly referenced bitmap with its map of extras.
 */
package f4;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * R8 residue of Coil RealWeakMemoryCache.InternalValue (weak bitmap and extras).
 */
public class WeakEntry {
    public WeakReference bitmap;
    public Map<String, Object> extras;
}
