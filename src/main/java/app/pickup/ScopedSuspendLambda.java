package app.pickup;

/**
 * This is created with arity 0 and no completion.
 */
public abstract class ScopedSuspendLambda extends la.h implements fa.a_2 {
    protected ScopedSuspendLambda() {
        super(0, null);
    }
}
