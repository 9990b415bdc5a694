/*
 * Subclass of AppCompat's ContextThemeWrapper that adds nothing and only forwards the base context
 * and theme resource id to its constructor.
 */
package view;

import android.content.Context;

/**
 * Stands for AppCompat's ContextThemeWrapper.
 */
public class ThemeContextWrapper extends androidx.appcompat.view.ContextThemeWrapper {
    public ThemeContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
    }
}
