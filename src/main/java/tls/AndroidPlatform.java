/*
 * Adapts OkHttp's Platform hooks to Android. The constructor builds an ordered list of socket
 * adapters and keeps those supported on the device. configureTlsExtensions and getSelectedProtocol
 * both hand a socket to the first adapter in that list that matches it, so list order decides
 * which TLS provider's API is used. Certificate chain cleaning prefers the Android trust-manager
 * extensions and falls back to a basic cleaner, and cleartext checks defer to the system network
 * security policy.
 */
package tls;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.CertificateChainCleaner;

import okhttp3.internal.tls.BasicCertificateChainCleaner;

import kotlin.collections.ArraysKt;

import env.AndroidCheck;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.Android10SocketAdapter;
import socketadapters.ConscryptSocketAdapterFactory;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import socketadapters.Jdk8SocketAdapterFactory;
import socketadapters.Jdk9SocketAdapterFactory;
import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.internal.platform.Platform;

/**
 * Platform using the built-in Android implementation.
 */
public final class AndroidPlatform extends Platform {
    /**
     * True only on Android 10 (API 29) and later, which is the same condition that adds the
     * Android 10 adapter below.
     */
    public static final boolean ALPN_AVAILABLE = AndroidCheck.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    /**
     * Supported socket adapters in priority order. The list is set once in the constructor and
     * only read afterwards.
     */
    public final ArrayList providers;

    public AndroidPlatform() {
        SocketAdapter[] socketAdaptersArray = new SocketAdapter[4];
        // Below API 29 this slot is null and filterNotNull drops it, so on API 28, for example, at
        // most three deferred adapters remain.
        socketAdaptersArray[0] = AndroidCheck.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new Android10SocketAdapter() : null;

        // The remaining three are tried after the Android 10 adapter in this order: Conscrypt,
        // then the JDK 9 factory, then the JDK 8 factory.
        socketAdaptersArray[1] = new DeferredSocketAdapter(ConscryptSocketAdapterFactory.INSTANCE);
        socketAdaptersArray[2] = new DeferredSocketAdapter(Jdk9SocketAdapterFactory.INSTANCE);
        socketAdaptersArray[3] = new DeferredSocketAdapter(Jdk8SocketAdapterFactory.INSTANCE);

        ArrayList candidates = new ArrayList(ArraysKt.filterNotNull(socketAdaptersArray));
        // keep only the adapters usable on this device
        ArrayList supported = new ArrayList<>();
        int size = candidates.size();
        for (int i = 0; i < size; i++) {
            Object adapter = candidates.get(i);
            if (((SocketAdapter) adapter).isSupported()) {
                supported.add(adapter);
            }
        }
        providers = supported;
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        X509TrustManagerExtensions trustManagerExtensions = null;
        try {
            // The constructor throws IllegalArgumentException for trust managers it cannot work
            // with. That case is swallowed, so the basic cleaner is used instead.
            trustManagerExtensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
        }
        AndroidCertificateChainCleaner cert;
        if (trustManagerExtensions != null) {
             cert = new AndroidCertificateChainCleaner(trustManager, trustManagerExtensions);
        } else {
            cert = null;
        }
        // The fallback builds its cleaner from the trust root index of the same trust manager.
        return cert != null ? cert : new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager));
    }

    @Override
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        Object matchingAdapter = null;
        ArrayList adapters = this.providers;
        for (int i = 0; i < adapters.size(); i += 1) {
            SocketAdapter adapter = (SocketAdapter) adapters.get(i);
            if (adapter.matchesSocket(socket)) {
               matchingAdapter = adapter;
               break;
            }
        }
        SocketAdapter maybeProvider = (SocketAdapter) matchingAdapter;
        // With no matching adapter the socket is left unchanged and no error is raised.
        if (maybeProvider != null) {
            maybeProvider.configureTlsExtensions(socket, hostname, protocols);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        Object matchingAdapter = null;
        ArrayList adapters = this.providers;
        for (int i = 0; i < adapters.size(); i += 1) {
            SocketAdapter adapter = (SocketAdapter) adapters.get(i);
            if (adapter.matchesSocket(socket)) {
                matchingAdapter = adapter;
                break;
            }
        }
        SocketAdapter findProvider = (SocketAdapter) matchingAdapter;
        // Returns null when no adapter matches the socket, and also whenever the matching adapter
        // itself reports no protocol.
        return findProvider != null ? findProvider.getSelectedProtocol(socket) : null;
    }

    @Override
    public final boolean isCleartextTrafficPermitted(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
