/*
 * Requests a new insets pass when a view first attaches to a window, removing itself first so
 * later attaches trigger nothing.
 */
package app.window;

import android.view.View;

public final class AttachInsetsListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
