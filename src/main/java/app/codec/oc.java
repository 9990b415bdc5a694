package app.codec;

import android.view.View;

/**
 * Stands for androidx.viewbinding.ViewBindings, as {@link ViewBindingUtils} does.
 */
public final class oc {
    private oc() {
    }

    /** findChildViewById. */
    public static View a(View rootView, int id) {
        return ViewBindingUtils.findChildViewById(rootView, id);
    }
}
