/*
 * Abstract drawable whose update takes visibility, restart and animate flags and returns a
 * boolean.
 */
package app.ui2;

import android.graphics.drawable.Drawable;

/**
 * Stands for material's DrawableWithAnimatedVisibilityChange (setVisible(visible, restart, animate)).
 */
public abstract class IndicatorDrawable extends Drawable {
    public abstract boolean update(boolean visible, boolean restart, boolean animate);
}
