package cache;

/**
 * R8 residue of Coil's MemoryCache.Key as the weak bitmap cache keys it.
 */
public class BitmapKey {
}
