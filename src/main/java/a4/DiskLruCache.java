/*
 * Declares a lookup by string key, get, which always throws UnsupportedOperationException when
 * called.
 */
package a4;

/**
 * R8 residue of Coil DiskLruCache (get).
 */
public class DiskLruCache {
    public Object get(String key) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
