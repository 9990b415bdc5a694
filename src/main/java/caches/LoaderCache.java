/*
 * A process-wide static raw HashMap; the private constructor prevents instances.
 */
package caches;

/**
 * R8 residue of an ML Kit loader cache.
 */
public final class LoaderCache {
    public static final java.util.Map entries = new java.util.HashMap();

    private LoaderCache() {
    }
}
