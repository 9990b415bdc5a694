/*
 * Abstract dispatcher with two hooks: whether a dispatch is needed, and running a block under a
 * given context.
 */
package coroutines;

/**
 * R8 residue of a CoroutineDispatcher as LimitedDispatcher calls it (internal safe calls).
 */
public abstract class BaseDispatcher {
    public abstract boolean isDispatchNeeded();

    public abstract void dispatch(Object context, Runnable block);
}
