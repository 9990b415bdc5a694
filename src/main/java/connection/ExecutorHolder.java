/*
 * Wraps one okhttp TaskRunner, fixed at construction; nothing here checks it for null.
 */
package connection;

/**
 * R8 residue of an okhttp TaskRunner holder.
 */
public class ExecutorHolder {
    public final okhttp3.internal.concurrent.TaskRunner taskRunner;

    public ExecutorHolder(okhttp3.internal.concurrent.TaskRunner taskRunner) {
        this.taskRunner = taskRunner;
    }
}
