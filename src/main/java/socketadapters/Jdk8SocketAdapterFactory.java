/*
 * INSTANCE is fetched once at class load from BouncyCastleSocketAdapter's companion, so all users
 * share one factory object; the private constructor blocks instances.
 */
package socketadapters;

import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;

/**
 * Third deferred adapter of tls.AndroidPlatform; okhttp 4.12's Android10Platform has
 * BouncyCastleSocketAdapter.factory there, so this hands on to it.
 */
public final class Jdk8SocketAdapterFactory {
    public static final DeferredSocketAdapter.Factory INSTANCE = BouncyCastleSocketAdapter.Companion.getFactory();

    private Jdk8SocketAdapterFactory() {
    }
}
