package j7;

/**
 * R8 residue of a Guava ListenableFuture as an async function returns it.
 */
public interface AsyncResult {
}
