package concurrency;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stands for Guava's com.google.common.util.concurrent.ListenableFuture (R8 residue name used by
 * app.tasks.Futures and TaskRunner).
 */
public interface ObservableFuture extends ListenableFuture<Object> {
}
