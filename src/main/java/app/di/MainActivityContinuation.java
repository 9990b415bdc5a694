/*
 * Continuation for MainActivity.fetchConfigIfStale. On resumption it records the result and calls
 * that function again with itself, so the suspended call continues from its saved state.
 */
package app.di;

import com.gallatro.mobile.MainActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainActivityContinuation extends ContinuationImpl {
    public MainActivity savedActivity;
    public Object result;
    public int flags;
    public final MainActivity activity;

    public MainActivityContinuation(MainActivity activity, ContinuationImpl suspendContinuation) {
        super(suspendContinuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // The sign bit of flags is set before re-entry, so fetchConfigIfStale can tell a resumed
        // continuation from a new one.
        flags |= Integer.MIN_VALUE;

        return MainActivity.fetchConfigIfStale(activity, this);
    }
}
