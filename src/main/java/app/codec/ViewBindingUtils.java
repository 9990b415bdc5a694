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
            T view = rootGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
