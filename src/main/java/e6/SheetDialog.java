/*
 * Groups a bottom sheet dialog's state as mutable public fields: an edge-to-edge callback, a
 * behavior holding a list of such callbacks, the container view and the window.
 */
package e6;

import android.view.View;
import android.view.Window;

import java.util.ArrayList;

/**
 * R8 residue of Material BottomSheetDialog (its private edge-to-edge callback, behavior, container, window).
 */
public class SheetDialog {
    public EdgeToEdgeCallback edgeToEdgeCallback;
    public Behavior behavior;
    public View container;
    public Window window;

    /** BottomSheetBehavior with its callbacks list. */
    public static class Behavior {
        /**
         * Created empty for each Behavior; nothing here removes duplicates, so the same callback
         * can be added twice.
         */
        public ArrayList<EdgeToEdgeCallback> callbacks = new ArrayList<>();
    }
}
