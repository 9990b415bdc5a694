/*
 * A single executor shared by all callers and created at class load over one thread, so submitted
 * tasks run one at a time in submission order.
 */
package support;

/**
 * R8 residue of ML Kit's background executor (MLTaskExecutor-like).
 */
public final class BackgroundExecutor {
    public static final java.util.concurrent.Executor INSTANCE = java.util.concurrent.Executors.newSingleThreadExecutor();

    private BackgroundExecutor() {
    }
}
