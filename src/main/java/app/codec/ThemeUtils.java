/*
 * Resolves a theme attribute of the given context into a TypedValue by handing the call straight
 * to MaterialAttributes.resolve; the class has no instances.
 */
package app.codec;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

/** Stands for material MaterialAttributes.resolve. */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    public static TypedValue resolveAttribute(Context context, int attr) {
        return MaterialAttributes.resolve(context, attr);
    }
}
