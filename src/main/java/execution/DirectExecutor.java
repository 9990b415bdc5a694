package execution;

import java.util.concurrent.Executor;

/**
 * Stands for CameraX's direct executor (CameraXExecutors.directExecutor()): runs each task on the
 * calling thread.
 */
public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
