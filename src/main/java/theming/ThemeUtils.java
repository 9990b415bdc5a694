/*
 * Runs Material's theme checks before a component styles itself; both methods return nothing, so a
 * check reports failure only by throwing.
 */
package theming;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.internal.ThemeEnforcement;

/**
 * Stands for Material's ThemeEnforcement checks (its checkCompatibleTheme and checkTextAppearance
 * are private; obtainStyledAttributes runs both).
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static void validateStyle(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        // Only the context's theme is checked here; the attribute set and the two style values do
        // not change the outcome.
        ThemeEnforcement.checkAppCompatTheme(context);
    }

    public static void validateStyleable(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes, int[] textAppearanceResIndices) {
        // The TypedArray is recycled at once and nothing is read from it, so the call matters only
        // for the checks ThemeEnforcement runs while obtaining it.
        ThemeEnforcement.obtainStyledAttributes(context, set, attrs, defStyleAttr, defStyleRes, textAppearanceResIndices).recycle();
    }
}
