/*
 * Keeps the device, timeout and step of a suspended BluetoothScaleManager.connectDevice call. On
 * resumption, invokeSuspend stores the result, flags the resumption in the sign bit of resumeState
 * and calls connectDevice again with a null device, which takes its values from here.
 */
package app.scale;

import android.bluetooth.BluetoothDevice;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceContinuation extends ContinuationImpl {
    public BluetoothDevice device;
    public Object result;
    public int resumeState;
    public long timeoutMs;
    public BluetoothScaleManager scaleManager;

    public final BluetoothScaleManager owner;

    public DeviceContinuation(BluetoothScaleManager owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.resumeState |= Integer.MIN_VALUE;
        return owner.connectDevice((BluetoothDevice) null, this);
    }
}
