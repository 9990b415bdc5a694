package app.scale;

import la.c_2;

public final class StartContinuation extends c_2 {
    public Object result;
    public BluetoothScaleManager manager;
    public int resumeState;
    public final BluetoothScaleManager owner;

    public StartContinuation(BluetoothScaleManager owner, c_2 $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object $result) {
        this.result = $result;
        // Setting the sign bit marks a resumption before disconnect is re-entered with this
        // object.
        this.resumeState |= Integer.MIN_VALUE;
        return owner.disconnect(this);
    }
}
