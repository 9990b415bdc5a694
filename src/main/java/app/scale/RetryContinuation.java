package app.scale;

import la.c_2;

public final class RetryContinuation extends c_2 {
    public Object result;
    public BluetoothScaleManager manager;
    public int resumeState;
    public final BluetoothScaleManager owner;

    public RetryContinuation(BluetoothScaleManager owner, c_2 $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object $result) {
        this.result = $result;
        this.resumeState |= Integer.MIN_VALUE;
        return owner.autoReconnect(false, this);
    }
}
