/*
 * Two view lookups used by the bindings. findChildViewById returns null when nothing matches,
 * while requireView throws. Both cast the found view to the type the caller expects.
 */
package app.codec;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stands for androidx.viewbinding.ViewBindings (the viewbinding artifact is not served): finds a
 * view by id among the direct children of the root and their descendants, not the root itself.
 */
public final class ViewBindingUtils {

    private ViewBindingUtils() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootGroup = (ViewGroup) rootView;
        int childCount = rootGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each child's findViewById checks the child and then its descendants. The first child
            // in index order that holds a match wins, even when a later child holds the same id.
            T view = rootGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The bindings' bind(): the view with this id under root, or a NullPointerException naming the missing id. */
    public static <T extends View> T requireView(View root, int id) {
        T child = root.findViewById(id);
        if (child == null) {
            // getResourceName turns the numeric id into its resource name, so the exception names
            // the missing view instead of showing a bare number.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return child;
    }
}
