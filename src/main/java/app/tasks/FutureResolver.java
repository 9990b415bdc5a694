/*
 * Immutable pair of a source future and a kind number. The kind is stored but never read within
 * this class.
 */
package app.tasks;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * R8 residue of CameraX's nonCancellationPropagating resolver lambda
 * (CallbackToFutureAdapter.Resolver over a source future).
 */
public final class FutureResolver {
    public final ListenableFuture source;
    public final int kind;

    public FutureResolver(ListenableFuture source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
