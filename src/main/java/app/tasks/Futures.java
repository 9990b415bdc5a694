/*
 * Small helpers over Guava ListenableFuture: reading a value from a completed future, a blocking
 * get that survives interrupts, constant futures, wrapping pending futures, and attaching
 * completion callbacks or chained steps as listeners. Callback delivery goes through TaskRunner
 * kind 0, which itself calls getDoneValue.
 */
package app.tasks;

import com.google.common.util.concurrent.ListenableFuture;
import callbacks.CompleterCallback;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import runnables.FutureAction;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import shared.FutureAdapter;

public abstract class Futures {
    public static Object getDoneValue(Future future) throws ExecutionException {
        boolean isDone = future.isDone();
        String futureText = String.valueOf(future);
        // Throws IllegalStateException with the future's text when it is not done, so the get
        // below never waits.
        androidx.core.util.Preconditions.checkState(isDone, "Future was expected to be done, " + futureText);
        return getUninterruptibly(future);
    }

    /**
     * Retries get() after each interrupt and restores the interrupt flag before returning or
     * rethrowing; ExecutionException and CancellationException pass through unchanged.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            try {
                Object result = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return result;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable t) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw t;
            }
        }
    }

    public static ImmediateFuture immediateFuture(Object value) {
        // Null values share NULL_FUTURE.
        return value == null ? ImmediateFuture.NULL_FUTURE : new ImmediateFuture(0, value);
    }

    public static ListenableFuture wrapIfPending(ListenableFuture future) {
        future.getClass();
        // Completed futures are returned unwrapped; only pending ones are adapted.
        if (future.isDone()) {
            return future;
        }
        return FutureAdapter.getFuture(new FutureResolver(future, 0));
    }

    public static void addCallback(ListenableFuture future, completion.ResultCompleter completer) {
        addCallbackInternal(true, future, completer, CameraXExecutors.directExecutor());
    }

    public static void addCallbackInternal(boolean propagateCancel, ListenableFuture future, completion.ResultCompleter completer, Executor executor) {
        future.getClass();
        completer.getClass();
        executor.getClass();
        CompleterCallback callback = new CompleterCallback(completer, 1);
        // The kind-0 TaskRunner reads the done value on the executor and passes the value or the
        // unwrapped failure to the callback.
        future.addListener(new TaskRunner(future, 0, callback), executor);
        if (propagateCancel) {
            // Attached only when the flag is set and the completer has a future; it runs directly
            // when that future completes.
            FutureAction action = new FutureAction(14, future);
            Executor directExecutor = CameraXExecutors.directExecutor();
            completion.AdapterFuture completerFuture = completer.future;
            if (completerFuture != null) {
                completerFuture.addListener(action, directExecutor);
            }
        }
    }

    public static ChainingFuture transform(ListenableFuture future, FutureFunction function, Executor executor) {
        ChainingFuture chain = new ChainingFuture(function, future);
        // The returned chain is the source's listener and runs on the executor once the source
        // completes.
        future.addListener(chain, executor);
        return chain;
    }
}
