/*
 * Holds a list of j7.a_2 values, a flag for whether all must succeed, and an executor, each fixed
 * at construction.
 */
package i0;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * R8 residue of CameraX ListFuture (package-private; Futures.successfulAsList/allAsList make it).
 */
public class l_2 implements j7.a_2 {
    /**
     * Stored as given, not copied, so later changes to the caller's list show here.
     */
    public final List futures;
    public final boolean allMustSucceed;
    public final Executor executor;

    public l_2(List futures, boolean allMustSucceed, Executor executor) {
        this.futures = futures;
        this.allMustSucceed = allMustSucceed;
        this.executor = executor;
    }

    @Override
    public void a(Runnable listener, Executor executor) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
