/*
 * Keeps a bottom sheet view together with its insets value. setWindow always throws
 * UnsupportedOperationException, so instances only carry these two fields, for example as entries
 * in SheetDialog.Behavior's callback list.
 */
package e6;

import android.view.View;
import android.view.Window;

/**
 * R8 residue of Material BottomSheetDialog.EdgeToEdgeCallback.
 */
public class EdgeToEdgeCallback {
    public final View bottomSheet;
    public final z1.InsetsCompat insets;

    public EdgeToEdgeCallback(View bottomSheet, z1.InsetsCompat insets) {
        this.bottomSheet = bottomSheet;
        this.insets = insets;
    }

    public void setWindow(Window window) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
