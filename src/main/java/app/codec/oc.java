package app.codec;

import android.view.View;

/**
 * Stands for androidx.viewbinding.ViewBindings: a(View, int) is findChildViewById (see
 * ViewBindingUtils).
 */
public final class oc {

    private oc() {
    }

    public static <T extends View> T a(View rootView, int id) {
        return ViewBindingUtils.findChildViewById(rootView, id);
    }
}
