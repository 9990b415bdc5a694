/*
 * Packed bit grid read by get.
 */
package matrix;

/**
 * R8 residue of ZXing common.BitMatrix as the MaxiCode copy reads it (its private width, height,
 * rowSize and bits fields).
 */
public class BitMatrix {
    public int width;
    public int height;
    public int rowSize;
    public int[] data;

    public boolean get(int x, int y) {
        // 32 bits per int: x=37, y=2, rowSize=2 reads bit 5 of data[5].
        return ((data[y * rowSize + x / 32] >>> (x & 31)) & 1) != 0;
    }
}
