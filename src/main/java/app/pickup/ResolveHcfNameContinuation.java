/*
 * Keeps the facility, name, result and state for BagScanViewModel.resolveHcfName while that call
 * is suspended.
 */
package app.pickup;

public final class ResolveHcfNameContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FacilityInfo facility;
    public String hcfName;
    public Object result;
    public int state;
    public final BagScanViewModel owner;

    public ResolveHcfNameContinuation(BagScanViewModel bagScanViewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = bagScanViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state, then re-enters resolveHcfName with a null argument and this
        // object, returning whatever it returns.
        this.state |= Integer.MIN_VALUE;
        return this.owner.resolveHcfName(null, this);
    }
}
