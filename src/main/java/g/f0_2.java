/*
 * Links a toolbar-based action bar to its parts: a holds the decor toolbar, whose a holds the
 * toolbar, whose P holds the ActionMenuView, and b holds the window callback. Reaching the menu
 * view means following a.a.P, and any link can still be null.
 */
package g;

import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;

/**
 * R8 residue of AppCompat ToolbarActionBar as its menu callback reads it (the package-private
 * decor toolbar as a, its toolbar's menu view as a.a.P, the window callback as b).
 */
public class f0_2 {
    public DecorToolbar a;
    public Window.Callback b;

    /** The toolbar wrapper (ToolbarWidgetWrapper) with its Toolbar as a. */
    public static class DecorToolbar {
        public ToolbarView a;
    }

    /** The Toolbar with its private menu view as P. */
    public static class ToolbarView {
        public ActionMenuView P;
    }
}
