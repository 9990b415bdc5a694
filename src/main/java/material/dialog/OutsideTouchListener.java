/*
 * Forwards touches on a dialog window that fall outside its inset content to the dialog as outside
 * touches, so Dialog.onTouchEvent can treat them as outside its bounds. The content rectangle is
 * rebuilt on every event from the content view's bounds, shifted by the left and top background
 * insets. Touches inside the content are left to normal handling.
 */
package material.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        this.insetLeft = insets.left;
        this.insetTop = insets.top;
        // The window touch slop is read once, scaled for the dialog's context.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        final View contentView = view.findViewById(android.R.id.content);
        // Example: a left inset of 24, content left 0 and width 300 give an x range of 24 to 324,
        // so a touch at x 10 counts as outside.
        final int contentLeft = insetLeft + contentView.getLeft();
        final int contentWidth = contentView.getWidth();
        final int contentTop = insetTop + contentView.getTop();
        final int contentHeight = contentView.getHeight();
        final boolean touchedContent =
                new RectF(
                        contentLeft,
                        contentTop,
                        contentLeft + contentWidth,
                        contentTop + contentHeight)
                        .contains(event.getX(), event.getY());
        if (!touchedContent) {
            final MotionEvent copyEvent = MotionEvent.obtain(event);
            // Only ACTION_UP becomes ACTION_OUTSIDE; other actions keep their type on API 28 and
            // later.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                copyEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // Below API 28 the event is sent as ACTION_DOWN just outside the touch slop.
                copyEvent.setAction(MotionEvent.ACTION_DOWN);
                // Placing the event at minus slop minus one on both axes puts it beyond the slop
                // margin, so the dialog's bounds check counts it as outside.
                copyEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
            }
            // performClick runs for every outside touch, before the dialog sees the copied event.
            view.performClick();
            // The dialog's result becomes the listener's result, while touches inside the content
            // return false so the view handles them normally.
            return dialog.onTouchEvent(copyEvent);
        }
        return false;
    }
}
