/*
 * Holds a single task executor field.
 */
package foreground;

/**
 * R8 residue of WorkManager's WorkForegroundUpdater (internal).
 */
public class ForegroundUpdater {
    public java.util.concurrent.Executor taskExecutor;
}
