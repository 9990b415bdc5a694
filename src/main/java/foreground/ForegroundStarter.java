/*
 * Holds a static tag id and the pieces used to start foreground work: a result future, a work
 * item, an updater, the context and the worker.
 */
package foreground;

/**
 * R8 residue of WorkManager's WorkForegroundRunnable (internal).
 */
public class ForegroundStarter {
    public static int TAG_ID;
    public settable.SettableResult future;
    public model.WorkItem spec;
    public ForegroundUpdater updater;
    public android.content.Context context;
    public androidx.work.ListenableWorker worker;
}
