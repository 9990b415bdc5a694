/*
 * Passes its IBinder, name and int straight to o5.a_2's constructor and adds nothing else.
 */
package app.codec;

import android.os.IBinder;

public final class BinderClient extends o5.a_2 implements RemoteInterface {
    public BinderClient(IBinder iBinder, String name, int i) {
        super(iBinder, name, i);
    }
}
