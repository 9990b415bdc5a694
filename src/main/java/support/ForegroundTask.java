/*
 * A Runnable built from a foreground updater, a settable result, a work id, an m_2 value and a
 * context.
 */
package support;

/**
 * R8 residue of WorkManager's WorkForegroundUpdater runnable.
 */
public class ForegroundTask implements Runnable {
    public ForegroundTask(foreground.ForegroundUpdater updater, settable.SettableResult result, java.util.UUID id, androidx.work.m_2 info, android.content.Context context) {
    }

    @Override
    public void run() {
    }
}
