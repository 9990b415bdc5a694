package completion;

import concurrency.ObservableFuture;

/**
 * R8 residue of concurrent-futures' CallbackToFutureAdapter.SafeFuture (package-private there).
 */
public interface AdapterFuture extends ObservableFuture {
}
