/*
 * Continuation state for the default applyServerResult helper. It keeps the call's values across a
 * suspension and, when resumed, re-enters that helper with itself.
 */
package app.veltanex;

import daodefaults.BagEventSyncDaoDefaults;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DaoCallContinuation extends ContinuationImpl {

    public BagEventSyncDao dao;

    public Object value;

    public Object result;

    public int resultFlags;

    public long timestamp;

    public DaoCallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // value keeps the result delivered on resumption, before the helper is re-entered.
        this.value = obj;
        // the sign bit tells the suspend call that it is being resumed
        this.resultFlags |= Integer.MIN_VALUE;
        return BagEventSyncDaoDefaults.applyServerResult(null, null, null, 0L, this);
    }
}
