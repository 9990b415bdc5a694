/*
 * Holds the suspended state of BluetoothScaleManager.autoReconnect. When resumed, it saves the
 * result, marks the resumption in the sign bit of resumeState and re-enters autoReconnect, which
 * reads its state from this object.
 */
package app.scale;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public BluetoothScaleManager manager;
    public int resumeState;
    public final BluetoothScaleManager owner;

    public RetryContinuation(BluetoothScaleManager owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.resumeState |= Integer.MIN_VALUE;
        return owner.autoReconnect(false, this);
    }
}
