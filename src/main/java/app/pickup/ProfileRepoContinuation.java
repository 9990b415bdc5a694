package app.pickup;

/**
 * Holds state for a suspended inspectQr call on owner; label and result carry progress across
 * resumption.
 */
public final class ProfileRepoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BagScanViewModel state;
    public QrDisplayMetadata metadata;
    public Object result;

    public int label;

    public final BagScanViewModel owner;

    public ProfileRepoContinuation(BagScanViewModel bagScanViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = bagScanViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function
        label |= Integer.MIN_VALUE;
        BagScanViewModel bagScanViewModel = owner;
        Object metadata = bagScanViewModel.inspectQr(null, this);
        // inspectQr returns the metadata itself (not a Result), so every value is returned unchanged.
        return metadata == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? metadata : metadata;
    }
}
