/*
 * Extends the empty abstract f_2 with one public View field, d, null until set.
 */
package a7;

import android.view.View;

/**
 * R8 residue of material's package-private ClearTextEndIconDelegate: only the icon view that the
 * animator listeners in c_2 move.
 */
public class w_2 extends f_2 {
    public View d;
}
