/*
 * Static-only bitmap helper.
 */
package l5;

import android.graphics.Bitmap;

/**
 * R8 residue of Coil's bitmap helpers (allocationByteCount).
 */
public final class Bitmaps {
    private Bitmaps() {
    }

    public static int allocationByteCount(Bitmap bitmap) {
        // Returns getAllocationByteCount, which can exceed the bytes the current pixels use after
        // the bitmap is reconfigured.
        return bitmap.getAllocationByteCount();
    }
}
