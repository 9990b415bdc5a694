/*
 * Mutable holder of a single pixel count, with no range checks.
 */
package i4;

/**
 * R8 residue of Coil Dimension.Pixels.
 */
public class PixelDimension {
    public int px;
}
