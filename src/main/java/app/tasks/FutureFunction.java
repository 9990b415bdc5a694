/*
 * Asynchronous transform: apply returns a ListenableFuture for the input and may throw any
 * exception.
 */
package app.tasks;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stands for androidx.camera.core.impl.utils.futures.AsyncFunction (R8 residue name).
 */
public interface FutureFunction {
    ListenableFuture apply(Object input) throws Exception;
}
