/*
 * Implementations supply only a, which takes a Runnable and the executor to run it on.
 */
package j7;

/**
 * R8 residue of Guava ListenableFuture (addListener as a).
 */
public interface a_2 {
    void a(Runnable listener, java.util.concurrent.Executor executor);

    default boolean cancel(boolean mayInterruptIfRunning) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
