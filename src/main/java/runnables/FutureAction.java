/*
 * A cancel action: run casts target to a Future and cancels it with true, so a task that is
 * already running may be interrupted; a target that is not a Future throws ClassCastException.
 */
package runnables;

import java.util.concurrent.Future;

/**
 * R8 residue of CameraX's Futures.propagate cancel runnable (kind 14): cancels the source future
 * when the completer's future is cancelled.
 */
public final class FutureAction implements Runnable {
    public final int kind;
    public final Object target;

    public FutureAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((Future) target).cancel(true);
    }
}
