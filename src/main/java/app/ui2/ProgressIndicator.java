/*
 * ProgressBar subclass whose show/hide bookkeeping lives in public fields shared with other
 * classes. setProgressValue only forwards to setProgress.
 */
package app.ui2;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * Stands for material's BaseProgressIndicator: the show/hide state that VisibilityRunnable and
 * ViewDrawableUpdater read and write.
 */
public abstract class ProgressIndicator extends ProgressBar {
    public int minShowTime;
    /**
     * Starts at -1 until a show time is recorded.
     */
    public long showStartTime = -1L;
    public int storedProgress;
    public boolean keepCurrentVisibility;
    public int storedVisibility;

    public ProgressIndicator(Context context) {
        super(context);
    }

    public void setProgressValue(int progress) {
        setProgress(progress);
    }
}
