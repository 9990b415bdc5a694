/*
 * Menu builder subclass adding nothing beyond a context-taking constructor.
 */
package l;

import android.content.Context;

/**
 * Stands for AppCompat's MenuBuilder.
 */
public class l_2 extends androidx.appcompat.view.menu.MenuBuilder {
    public l_2(Context context) {
        super(context);
    }
}
