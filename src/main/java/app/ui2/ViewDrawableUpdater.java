/*
 * Applies one of three view-specific drawable updates, picked by mode: mode 0 returns a
 * ProgressIndicator to determinate progress, mode 1 restores its saved visibility, and a
 * MaterialCheckBox mode copies the button tint onto a drawable. The view's real type must match
 * the mode, since each branch casts it and a mismatch throws ClassCastException.
 */
package app.ui2;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.graphics.TintSource;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class ViewDrawableUpdater {
    public TintSource tintSource;

    /**
     * In updateState, 0 and 1 expect a ProgressIndicator and any other value a MaterialCheckBox;
     * applyTint acts only for 2.
     */
    public final int mode;

    public final View view;

    public ViewDrawableUpdater(View view, int i) {
        this.mode = i;
        this.view = view;
    }

    public final void reset(Drawable drawable) {
    }

    public final void updateState(Drawable drawable) {
        int i = this.mode;
        View view = this.view;
        switch (i) {
            // Leaves indeterminate mode, then reapplies storedProgress so the bar shows the value
            // saved earlier.
            case 0:
                ((ProgressIndicator) view).setIndeterminate(false);
                ((ProgressIndicator) view).setProgressValue(((ProgressIndicator) view).storedProgress);
                return;
            case 1:
                // storedVisibility is reapplied only when keepCurrentVisibility is false;
                // otherwise the view keeps whatever visibility it has.
                if (!((ProgressIndicator) view).keepCurrentVisibility) {
                    ((ProgressIndicator) view).setVisibility(((ProgressIndicator) view).storedVisibility);
                    return;
                }
                return;
            // Any mode other than 0 or 1 hands the checkbox's whole tint list to the drawable so
            // its colour follows state changes; a null list leaves the drawable's tint as it was.
            default:
                ColorStateList colorStateList = ((MaterialCheckBox) view).getButtonTintList();
                if (colorStateList != null) {
                    drawable.setTintList(colorStateList);
                    return;
                }
                return;
        }
    }

    public void applyTint(Drawable drawable) {
        switch (this.mode) {
            case 0:
            case 1:
            default:
                return;
            // Unlike updateState's default branch, this sets a single colour resolved now for the
            // checkbox's current drawable state, falling back to the list's default colour when
            // that state has no entry; a null list changes nothing.
            case 2:
                MaterialCheckBox materialCheckBox = (MaterialCheckBox) this.view;
                ColorStateList colorStateList = materialCheckBox.getButtonTintList();
                if (colorStateList != null) {
                    drawable.setTint(colorStateList.getColorForState(materialCheckBox.getDrawableState(), colorStateList.getDefaultColor()));
                }
                return;
        }
    }
}
