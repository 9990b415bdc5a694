package c1;

/**
 * R8 residue of concurrent-futures CallbackToFutureAdapter.SafeFuture (package-private there).
 */
public abstract class l_2 implements j7.a_2 {
    /** The delegate future the listeners are added to. */
    public j7.a_2 Q;
}
