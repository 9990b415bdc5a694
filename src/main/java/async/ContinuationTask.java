package async;

/**
 * R8 residue of play-services-tasks continuation completion listener (internal).
 */
public class ContinuationTask {
    public Object resultTask;
    public Object continuation;
}
