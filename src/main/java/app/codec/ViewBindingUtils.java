package app.codec;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stands for androidx.viewbinding.ViewBindings (its artifact is not on the class path): finds a
 * view by id among the descendants of a generated binding's root.
 */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    /** Returns the first child subtree's view with this id, or null; the root itself is not matched. */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
