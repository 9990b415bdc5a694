/*
 * Static helpers that turn a theme attribute into a TypedValue. resolveTypedAttr asks the theme
 * directly and returns null when the attribute is not set. resolveColorAttr defers to Material's
 * MaterialAttributes, which throws with the given message component instead of returning null.
 */
package util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Stands for Material's MaterialAttributes (resolve, resolveTypedValueOrThrow).
 */
public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    public static TypedValue resolveTypedAttr(Resources.Theme theme, int attributeResId) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows attribute references, so an attribute that points at another
        // resource comes back as that resource's final value.
        return theme.resolveAttribute(attributeResId, typedValue, true) ? typedValue : null;
    }

    public static TypedValue resolveColorAttr(int attributeResId, Context context, String errorMessageComponent) {
        return MaterialAttributes.resolveTypedValueOrThrow(context, attributeResId, errorMessageComponent);
    }
}
