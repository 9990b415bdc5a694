/*
 * resolveStyle returns the context from MaterialThemeOverlay.wrap, moving the context and
 * attribute set ahead of the style attribute and style resource, the order wrap takes them in.
 */
package themes;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * Stands for Material's MaterialThemeOverlay.wrap; the attribute array is not used by the library.
 */
public final class StyleResolver {
    private StyleResolver() {
    }

    public static Context resolveStyle(int defStyleAttr, int defStyleRes, Context context, AttributeSet set, int[] attrs) {
        return MaterialThemeOverlay.wrap(context, set, defStyleAttr, defStyleRes);
    }
}
