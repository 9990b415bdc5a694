package app.tasks;

/**
 * R8 residue of CameraX's nonCancellationPropagating resolver lambda
 * (CallbackToFutureAdapter.Resolver over a source future).
 */
public final class FutureResolver {
    public final concurrency.ObservableFuture source;
    public final int kind;

    public FutureResolver(concurrency.ObservableFuture source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
