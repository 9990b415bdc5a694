/*
 * Holds okhttp's Conscrypt socket-adapter factory, fetched once when the class loads, so every
 * user shares that single instance.
 */
package socketadapters;

import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;

/**
 * Stands for okhttp's ConscryptSocketAdapter.factory.
 */
public final class ConscryptSocketAdapterFactory {
    public static final DeferredSocketAdapter.Factory INSTANCE = ConscryptSocketAdapter.Companion.getFactory();

    private ConscryptSocketAdapterFactory() {
    }
}
