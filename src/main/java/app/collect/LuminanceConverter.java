/*
 * Copies one byte per pixel out of a strided image plane into a tightly packed width*height array,
 * reading from the buffer's current position without moving the caller's buffer.
 */
package app.collect;

import java.nio.ByteBuffer;

public abstract class LuminanceConverter {

    public static final byte[] extractLuminance(ByteBuffer data, int width, int height, int rowStride, int pixelStride) {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Image dimensions must be positive");
        } else if (rowStride <= 0 || pixelStride <= 0) {
            throw new IllegalArgumentException("Image strides must be positive");
        }

        ByteBuffer buf = data.duplicate();
        int base = buf.position();

        // Offset just past the last pixel read, computed in long so it cannot overflow; e.g. width
        // 4, height 2, rowStride 8, pixelStride 1 at position 0 needs a limit of at least
        // 8+3+1=12.
        long requiredEnd = base + (long) (height - 1) * rowStride + (long) (width - 1) * pixelStride + 1L;
        if (requiredEnd > buf.limit()) {
            throw new IllegalArgumentException("Luminance plane is smaller than its declared dimensions and strides");
        }

        byte[] out = new byte[width * height];
        // Rows are contiguous in this case, so a single bulk get from base fills out.
        if (rowStride == width && pixelStride == 1) {
            buf.get(out);
        } else {
            int i = 0;
            for (int y = 0; y < height; ++y) {
                int base2 = base + (y * rowStride);
                for (int x = 0; x < width; ++x) {
                    int idx = base2 + x * pixelStride;
                    out[i++] = buf.get(idx);
                }
            }
        }
        return out;
    }

}
