package app.tasks;

/**
 * R8 residue of CameraX's ChainingListenableFuture (package-private there): a function applied
 * to a source future; TaskRunner kind 14 completes it.
 */
public final class ChainingFuture extends CompletableChain implements Runnable {
    public final FutureFunction function;
    public concurrency.ObservableFuture pendingFuture;

    public ChainingFuture(FutureFunction function, concurrency.ObservableFuture source) {
        this.function = function;
        this.pendingFuture = source;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        concurrency.ObservableFuture pending = pendingFuture;
        return pending != null && pending.cancel(mayInterruptIfRunning);
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("R8 residue of ChainingListenableFuture.run");
    }
}
