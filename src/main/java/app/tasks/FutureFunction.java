package app.tasks;

/**
 * Stands for androidx.camera.core.impl.utils.futures.AsyncFunction (R8 residue name).
 */
public interface FutureFunction {
    concurrency.ObservableFuture apply(Object input) throws Exception;
}
