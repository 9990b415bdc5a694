/*
 * Acts only on ACTION_DOWN. It finds the activity's focused view, hides the keyboard for that
 * view's window and clears its focus.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * Touch listener for a form's root view: a touch outside the fields hides the soft keyboard and
 * clears the focus. The touch itself is not consumed.
 */
public final class KeyboardDismissListener implements View.OnTouchListener {
    /**
     * Stored but never read by onTouch.
     */
    public final int kind;
    public final Fragment fragment;

    public KeyboardDismissListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // A fragment with no activity is treated like having nothing focused: the touch passes
        // through untouched.
        View focused = this.fragment.getActivity() != null ? this.fragment.getActivity().getCurrentFocus() : null;
        if (focused == null) {
            return false;
        }
        // A null manager still lets the focus be cleared below.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        focused.clearFocus();
        // Returning false lets the same event reach the view's own handlers.
        return false;
    }
}
