/*
 * A result holder whose three setters all write one volatile field and always return true, so the
 * last write wins whatever its kind and other threads see it.
 */
package settable;

/**
 * R8 residue of WorkManager's utils.futures.SettableFuture as the residue uses it.
 */
public class SettableResult {
    public volatile Object state;

    public boolean set(Object value) {
        state = value;
        return true;
    }

    public boolean setException(Throwable t) {
        state = t;
        return true;
    }

    public boolean setFuture(Object future) {
        state = future;
        return true;
    }

    /**
     * Returns the stored value at once, without blocking or rethrowing, so a stored Throwable or
     * future comes back as the value itself.
     */
    public Object get() throws java.util.concurrent.ExecutionException, InterruptedException {
        return state;
    }
}
