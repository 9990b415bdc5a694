/*
 * Carries the local state of BluetoothScaleManager.connectWithRetries across suspensions, so one
 * object serves every resumption of a single connect call. invokeSuspend re-enters that method,
 * which ignores its placeholder arguments and reads these fields instead.
 */
package app.scale;

import android.bluetooth.BluetoothDevice;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public String address;
    public BluetoothDevice device;
    public Object result;
    public Object callback;
    public BluetoothScaleManager manager;
    public long startedAtMs;
    public int resumeState;
    public boolean reconnecting;
    public int retryCount;
    public int attempt;
    public int stepIndex;
    public final BluetoothScaleManager owner;

    public ConnectContinuation(BluetoothScaleManager owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells connectWithRetries that it is being resumed with this object
        // rather than called fresh.
        this.resumeState |= Integer.MIN_VALUE;
        return owner.connectWithRetries(
            null,
            0L,
            0,
            null,
            false,
            0,
            this
        );
    }
}
