/*
 * An Executor that runs every command on the given Handler's thread by posting it to that
 * Handler's queue.
 */
package camera;

/**
 * R8 residue of CameraX's HandlerScheduledExecutorService over a Handler (package-private there).
 */
public class HandlerExecutor implements java.util.concurrent.Executor {
    public final android.os.Handler handler;

    public HandlerExecutor(android.os.Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        // The command always runs later, never inline, even when execute is called on the
        // Handler's own thread.
        handler.post(command);
    }
}
