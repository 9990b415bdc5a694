/*
 * Exposes the app's MaterialAlertDialog styleable array; the field shares that array object, not a
 * copy, so a write through it changes the array for every reader.
 */
package styleable;

import com.gallatro.mobile.R;

/**
 * Stands for Material's R.styleable.MaterialAlertDialog (inset bottom, end, start, top, tint).
 */
public final class StyleableAttrs {
    public static final int[] alertDialogAttrs = R.styleable.MaterialAlertDialog;

    private StyleableAttrs() {
    }
}
