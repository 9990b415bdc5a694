/*
 * Broadcast receiver that carries an int kind and an owner object. onReceive ignores both fields
 * and the intent, so a registered instance takes broadcasts without reacting to them.
 */
package e7;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver app.barcode.BarcodeDecoder registers (appcompat AutoNightModeManager's receiver). The
 * owner's change handler is not identifiable in the tree, so a broadcast is only received.
 */
public final class j_2 extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public j_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
