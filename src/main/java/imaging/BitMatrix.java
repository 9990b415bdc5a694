/*
 * Abstract bit grid with width and height fields; subclasses supply get(x, y).
 */
package imaging;

/**
 * R8 residue of ZXing common.BitMatrix as the residue reads it (width, height fields).
 */
public abstract class BitMatrix {
    public int width;
    public int height;

    public abstract boolean get(int x, int y);
}
