/*
 * Immutable point with float coordinates; x and y are set once in the constructor.
 */
package detector;

/**
 * R8 residue of ZXing ResultPoint as the residue reads it (x, y fields).
 */
public class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
