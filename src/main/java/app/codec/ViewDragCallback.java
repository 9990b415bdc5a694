/*
 * Callback contract for dragging a view: subclasses must decide capture, clamp each axis and react
 * to drag state, position and release. Capture notification and both drag ranges have defaults
 * that do nothing or return zero.
 */
package app.codec;

import android.view.View;

public abstract class ViewDragCallback {
    public abstract int clampViewPositionHorizontal(View child, int left);

    public abstract int clampViewPositionVertical(View child, int top);

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View changedView, int left, int top);

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    public abstract boolean tryCaptureView(View child, int pointerId);

    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    /**
     * Both range defaults return 0; this one takes no view argument, unlike the horizontal one.
     */
    public int getViewVerticalDragRange() {
        return 0;
    }

    public int getViewHorizontalDragRange(View child) {
        return 0;
    }
}
