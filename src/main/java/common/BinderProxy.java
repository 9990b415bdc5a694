/*
 * Wraps a remote binder as an AccountAccessor and keeps its interface descriptor and a kind value;
 * asBinder returns the wrapped binder unchanged.
 */
package common;

/**
 * R8 residue of play-services basement's zza BaseProxy over an IAccountAccessor binder.
 */
public class BinderProxy implements AccountAccessor {
    public final android.os.IBinder remote;
    public final String descriptor;
    public final int kind;

    public BinderProxy(android.os.IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public android.os.IBinder asBinder() {
        return remote;
    }
}
