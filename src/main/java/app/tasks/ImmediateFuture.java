/*
 * A future that is done from construction: get never blocks and returns the stored value, whatever
 * timeout is given. cancel always reports failure, and isCancelled is always false.
 */
package app.tasks;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Stands for CameraX's utils.futures.ImmediateFuture (package-private there): an already
 * completed future holding one value.
 */
public final class ImmediateFuture implements ListenableFuture {
    /**
     * Shared instance holding null; it can be reused freely because nothing in it changes.
     */
    public static final ImmediateFuture NULL_FUTURE = new ImmediateFuture(0, null);

    public final int kind;
    public final Object value;

    public ImmediateFuture(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // The result already exists, so the listener goes straight to the executor. A direct
        // executor runs it on the calling thread.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return value;
    }
}
