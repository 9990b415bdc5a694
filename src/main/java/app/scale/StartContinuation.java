/*
 * Holds the suspended state of BluetoothScaleManager.disconnect. When resumed, it saves the
 * result, marks the resumption in the sign bit of resumeState and re-enters disconnect with
 * itself.
 */
package app.scale;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartContinuation extends ContinuationImpl {
    public Object result;
    public BluetoothScaleManager manager;
    public int resumeState;
    public final BluetoothScaleManager owner;

    public StartContinuation(BluetoothScaleManager owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.resumeState |= Integer.MIN_VALUE;
        return owner.disconnect(this);
    }
}
