/*
 * Decides whether a pickup may be submitted: true only when the session has at least one bag and
 * the batch state isn't BatchLoading.
 */
package app.pickup;

import kotlin.Unit;

import kotlin.ResultKt;

public final class CanSubmitSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public PickupSessionState sessionState;
    public BatchState batchAction;

    public CanSubmitSuspend(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object completion) {
        // Each call makes a fresh instance to hold its two inputs, then runs the body at once with
        // Unit.
        CanSubmitSuspend canSubmitSuspend = new CanSubmitSuspend(3, (kotlin.coroutines.Continuation) completion);
        canSubmitSuspend.sessionState = (PickupSessionState) obj;
        canSubmitSuspend.batchAction = (BatchState) obj2;
        return canSubmitSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PickupSessionState pickupSessionState = this.sessionState;
        BatchState action = this.batchAction;
        // Example: no bags gives false whatever the batch state.
        return (pickupSessionState.bags.isEmpty() || (action instanceof BatchLoading)) ? false : true;
    }
}
