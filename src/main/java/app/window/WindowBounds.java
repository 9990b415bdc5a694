/*
 * Returns the current window's bounds from WindowManager metrics; getCurrentWindowMetrics needs
 * Android API 30 or later.
 */
package app.window;

import android.graphics.Rect;
import android.view.WindowManager;

public abstract class WindowBounds {
    public static Rect currentBounds(WindowManager manager) {
        return manager.getCurrentWindowMetrics().getBounds();
    }
}
