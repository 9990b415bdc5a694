/*
 * Holds two replaceable fields: a strong cache and a weak cache.
 */
package f4;

/**
 * R8 residue of Coil RealMemoryCache (its private strong and weak caches).
 */
public class RealMemoryCache {
    public StrongMemoryCache strongCache;
    public androidx.work.c_2 weakCache;
}
