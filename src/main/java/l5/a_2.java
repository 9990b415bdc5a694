/*
 * Static-only helper whose A takes a CheckableImageButton, a long-click listener and a content
 * description; the class cannot be instantiated.
 */
package l5;

/**
 * R8 residue of material's textfield IconHelper (package-private there).
 */
public final class a_2 {
    private a_2() {
    }

    public static void A(com.google.android.material.internal.CheckableImageButton button, android.view.View.OnLongClickListener listener, CharSequence contentDescription) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
