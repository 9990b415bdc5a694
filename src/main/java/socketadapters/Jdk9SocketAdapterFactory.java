/*
 * INSTANCE is fetched once at class load from AndroidSocketAdapter's companion
 * playProviderFactory, so all users share one factory object; the private constructor blocks
 * instances.
 */
package socketadapters;

import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;

/**
 * Second deferred adapter of tls.AndroidPlatform; okhttp 4.12's Android10Platform has
 * AndroidSocketAdapter.playProviderFactory there, so this hands on to it.
 */
public final class Jdk9SocketAdapterFactory {
    public static final DeferredSocketAdapter.Factory INSTANCE = AndroidSocketAdapter.Companion.getPlayProviderFactory();

    private Jdk9SocketAdapterFactory() {
    }
}
