/*
 * A process-wide static raw HashMap; the private constructor prevents instances.
 */
package caches;

/**
 * R8 residue of an ML Kit model cache.
 */
public final class ModelCache {
    public static final java.util.Map ENTRIES = new java.util.HashMap();

    private ModelCache() {
    }
}
