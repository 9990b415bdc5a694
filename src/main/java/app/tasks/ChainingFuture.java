/*
 * Holds a function to run on a source future's result and the future still being waited on.
 */
package app.tasks;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * R8 residue of CameraX's ChainingListenableFuture (package-private there): a function applied
 * to a source future; TaskRunner kind 14 completes it.
 */
public final class ChainingFuture extends CompletableChain implements Runnable {
    public final FutureFunction function;
    /**
     * Public and mutable, so other code can replace or clear the future that cancel forwards to.
     */
    public ListenableFuture pendingFuture;

    public ChainingFuture(FutureFunction function, ListenableFuture source) {
        this.function = function;
        this.pendingFuture = source;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        ListenableFuture pending = pendingFuture;
        // Returns false when nothing is pending, otherwise whatever the pending future's cancel
        // reports.
        return pending != null && pending.cancel(mayInterruptIfRunning);
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("R8 residue of ChainingListenableFuture.run");
    }
}
