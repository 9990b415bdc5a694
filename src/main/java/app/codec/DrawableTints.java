/*
 * Applies one tint color to a drawable through setTint.
 */
package app.codec;

import android.graphics.drawable.Drawable;

public abstract class DrawableTints {

        public static void tintDrawable(Drawable drawable, int i)
        {
            drawable.setTint(i);
        }
}
