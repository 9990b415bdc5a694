/*
 * Declares computeSizeMultiplier over the source and destination sizes and an i4.Scale. Every call
 * throws UnsupportedOperationException instead of returning a value.
 */
package app.collect;

/**
 * R8 residue of Coil DecodeUtils.computeSizeMultiplier.
 */
public final class DecodeUtils {
    private DecodeUtils() {
    }

    public static double computeSizeMultiplier(int srcWidth, int srcHeight, int dstWidth, int dstHeight, i4.Scale scale) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
