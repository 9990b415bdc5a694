/*
 * Static-only helper that takes an h4.ImageRequest and returns a boolean; it cannot be
 * instantiated.
 */
package l4;

/**
 * R8 residue of Coil's request helpers (allowInexactSize).
 */
public final class Requests {
    private Requests() {
    }

    public static boolean allowInexactSize(h4.ImageRequest request) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
