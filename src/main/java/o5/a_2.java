/*
 * Abstract IInterface base that keeps a remote binder, its interface descriptor and an int code,
 * all final. asBinder hands back the stored binder, which is how IInterface objects are passed
 * across processes.
 */
package o5;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stands for the play-services binder proxy base (com.google.android.gms.internal.*.zza): holds the
 * remote binder and its interface descriptor.
 */
public abstract class a_2 implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int code;

    public a_2(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
