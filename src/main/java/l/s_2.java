/*
 * Menu item wrapper that passes a context and a SupportMenuItem to its base class and adds no
 * behavior.
 */
package l;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.core.internal.view.SupportMenuItem;

/**
 * Stands for appcompat's MenuItemWrapperICS.
 */
public class s_2 extends MenuItemWrapperICS {
    public s_2(Context context, SupportMenuItem item) {
        super(context, item);
    }
}
