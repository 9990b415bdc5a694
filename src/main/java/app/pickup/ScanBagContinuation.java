/*
 * Keeps the view model, weight, QR code, result and state for BagScanViewModel.scanBag while that
 * call is suspended.
 */
package app.pickup;

public final class ScanBagContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BagScanViewModel viewModel;
    public Double weight;
    public String qrCode;
    public Object result;
    public int state;
    public final BagScanViewModel owner;

    public ScanBagContinuation(BagScanViewModel bagScanViewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = bagScanViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state, then re-enters scanBag with null arguments and this object,
        // returning whatever it returns.
        this.state |= Integer.MIN_VALUE;
        return this.owner.scanBag(null, null, this);
    }
}
