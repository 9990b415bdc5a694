package async;

/**
 * R8 residue of play-services-tasks Continuation as the residue calls it.
 */
public interface TaskContinuation {
    Object then(PendingTask task) throws Exception;
}
