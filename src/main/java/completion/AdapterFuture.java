package completion;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * R8 residue of concurrent-futures' CallbackToFutureAdapter.SafeFuture (package-private there).
 */
public interface AdapterFuture extends ListenableFuture {
}
