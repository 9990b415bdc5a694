/*
 * Keeps the observer, result and state for StateObserver.checkTokenExpiry while that call is
 * suspended.
 */
package app.pickup;

public final class StateObserverContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StateObserver observer;
    public Object result;
    public int state;
    public final StateObserver owner;

    public StateObserverContinuation(StateObserver stateObserver, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = stateObserver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state, then re-enters checkTokenExpiry with a null argument and
        // this object, returning whatever it returns.
        this.state |= Integer.MIN_VALUE;
        return this.owner.checkTokenExpiry(null, this);
    }
}
