package async;

/**
 * R8 residue of play-services-tasks RuntimeExecutionException.
 */
public class ExecutionFailure extends RuntimeException {
    public ExecutionFailure(Throwable cause) {
        super(cause);
    }
}
