package app.pickup;

import kotlin.Unit;

import app.codec.na_2;

public final class CanSubmitSuspend extends la.h implements ta.q_2 {
    public PickupSessionState sessionState;
    public BatchState batchAction;

    public CanSubmitSuspend(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    /**
     * Each call builds a fresh instance, so separate evaluations never share the two fields.
     */
    @Override
    public final Object b(Object obj, Object obj2, kotlin.coroutines.Continuation completion) {
        CanSubmitSuspend canSubmitSuspend = new CanSubmitSuspend(3, completion);
        canSubmitSuspend.sessionState = (PickupSessionState) obj;
        canSubmitSuspend.batchAction = (BatchState) obj2;
        return canSubmitSuspend.l(Unit.INSTANCE);
    }

    /**
     * Submitting is allowed only when at least one bag exists and the batch action is not
     * BatchLoading.
     */
    @Override
    public final Object l(Object obj) {
        na_2.b(obj);
        PickupSessionState pickupSessionState = this.sessionState;
        BatchState action = this.batchAction;
        return (pickupSessionState.bags.isEmpty() || (action instanceof BatchLoading)) ? false : true;
    }
}
