/*
 * Abstract suspend lambda base with arity 0 and no completion continuation.
 */
package app.pickup;

public abstract class ScopedSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.Function<Object> {
    protected ScopedSuspendLambda() {
        super(0, null);
    }
}
