/*
 * Runnable that shows or hides a ProgressIndicator, chosen by kind. Kind 0 makes it VISIBLE and
 * stamps showStartTime when a minimum show time is set; any other kind updates the current
 * drawable, hides the view only if neither progress drawable is visible, and always clears
 * showStartTime to -1.
 */
package app.ui2;

import android.os.SystemClock;
import android.view.View;

public final class VisibilityRunnable implements Runnable {

    public final int kind;

    public final ProgressIndicator progressBar;

    public VisibilityRunnable(ProgressIndicator progressIndicator, int i) {
        this.kind = i;
        this.progressBar = progressIndicator;
    }

    @Override
    public final void run() {
        ProgressIndicator progressIndicator;
        ProgressIndicator hidingIndicator;
        switch (this.kind) {
            case 0:
                progressIndicator = this.progressBar;
                // showStartTime is stamped from uptimeMillis, a monotonic clock, only when
                // minShowTime is positive; with minShowTime 0 it keeps its previous value.
                if (progressIndicator.minShowTime > 0) {
                    progressIndicator.showStartTime = SystemClock.uptimeMillis();
                }
                progressIndicator.setVisibility(View.VISIBLE);
                return;
            default:
                hidingIndicator = this.progressBar;
                ((IndicatorDrawable) hidingIndicator.getCurrentDrawable()).update(false, false, true);
                progressIndicator = this.progressBar;
                // A null drawable counts as not visible, so the view turns INVISIBLE only when
                // neither drawable is both present and visible.
                if ((progressIndicator.getProgressDrawable() == null || !progressIndicator.getProgressDrawable().isVisible()) && (progressIndicator.getIndeterminateDrawable() == null || !progressIndicator.getIndeterminateDrawable().isVisible())) {
                    progressIndicator.setVisibility(View.INVISIBLE);
                }
                // Reset on every hide run, even when the view stayed visible because a drawable
                // was still showing.
                hidingIndicator.showStartTime = -1L;
                return;
        }
    }
}
