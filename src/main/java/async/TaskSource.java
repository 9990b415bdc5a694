package async;

/**
 * R8 residue of play-services-tasks TaskCompletionSource as the residue reads it.
 */
public class TaskSource {
    public PendingTask task = new PendingTask();

    public void setResult(Object result) {
        task.setResult(result);
    }
}
