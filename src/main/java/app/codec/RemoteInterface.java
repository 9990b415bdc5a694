package app.codec;

import android.os.IInterface;

/** Stands for the GMS AIDL interface that BinderClient proxies. */
public interface RemoteInterface extends IInterface {
}
