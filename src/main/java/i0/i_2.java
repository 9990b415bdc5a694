/*
 * Static-only helpers over j7.a_2 values: c takes a list of them, d takes one, and g takes one
 * with an a2.j_2 function and an executor; each returns a j7.a_2.
 */
package i0;

/**
 * R8 residue of CameraX Futures (successfulAsList/allAsList over a list as c).
 */
public final class i_2 {
    private i_2() {
    }

    public static j7.a_2 c(java.util.List futures) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }

    /** Futures.nonCancellationPropagating. */
    public static j7.a_2 d(j7.a_2 future) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }

    /** Futures.transform. */
    public static j7.a_2 g(j7.a_2 input, a2.j_2 function, java.util.concurrent.Executor executor) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
