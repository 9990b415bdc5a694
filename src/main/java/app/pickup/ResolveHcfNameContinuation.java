package app.pickup;

public final class ResolveHcfNameContinuation extends la.c_2 {
    public FacilityInfo facility;
    public String hcfName;
    public Object result;
    public int state;
    public final BagScanViewModel owner;

    public ResolveHcfNameContinuation(BagScanViewModel bagScanViewModel, la.c_2 completion) {
        super(completion);
        this.owner = bagScanViewModel;
    }

    /**
     * On resume this stores the result and sets the top bit of state, then re-enters
     * resolveHcfName with a null argument.
     */
    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.resolveHcfName(null, this);
    }
}
