/*
 * Mutable holder for one public string key, null until something assigns it.
 */
package a4;

/**
 * R8 residue of Coil DiskLruCache.Entry (key).
 */
public class Entry {
    public String key;
}
