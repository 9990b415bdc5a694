/*
 * Static-only holder; the private constructor prevents instances.
 */
package app.tasks;

/**
 * R8 residue of CameraX Futures.immediateFuture.
 */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static j7.AsyncResult immediate(Object value) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
