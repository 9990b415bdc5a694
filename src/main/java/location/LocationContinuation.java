/*
 * Coroutine continuation for a suspending ForegroundLocationService call. When it is resumed it
 * stores the incoming result, marks its label and re-enters resumeSuspended with itself, so that
 * method can continue from the state kept in these fields.
 */
package location;

import com.gallatro.mobile.service.ForegroundLocationService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationContinuation extends ContinuationImpl {
    public ForegroundLocationService serviceBackup;
    public Object result;
    public int labelState;
    public final ForegroundLocationService EXTERNAL_CONTEXT;

    public LocationContinuation(ForegroundLocationService service, ContinuationImpl completion) {
        super(completion);
        EXTERNAL_CONTEXT = service;
    }

    @Override
    public final Object invokeSuspend(Object info) {
        result = info;
        // flag the state machine as resumed
        labelState |= Integer.MIN_VALUE;
        return ForegroundLocationService.resumeSuspended(EXTERNAL_CONTEXT, this);
    }
}
