/*
 * Holds suspension state for AppUpdateViewModel.runUpdateFlow, keeping its locals in the saved
 * fields. On resume it stores the result, sets the sign bit of state and calls runUpdateFlow again
 * with null arguments and itself.
 */
package app.update;

import app.di.ActivityStateCheck;

public final class ReleaseFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AppUpdateViewModel savedOwner;
    public Object savedRelease;
    public ActivityStateCheck savedClient;
    public Object savedResult;
    public int state;
    public final AppUpdateViewModel owner;

    public ReleaseFlowContinuation(AppUpdateViewModel appUpdateViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = appUpdateViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.runUpdateFlow(null, null, this);
    }
}
