/*
 * Platform for JVMs that have the Java 9 ALPN API on SSLSocket. A static check decides
 * ALPN_SUPPORTED once, when the class loads. configureTlsExtensions writes the offered protocol
 * names into the socket's SSL parameters, and getSelectedProtocol reads back what the handshake
 * negotiated.
 */
package tls;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

import kotlin.jvm.internal.Intrinsics;

public final class Jdk9Platform extends Platform {
    public static final boolean ALPN_SUPPORTED;

    static {
        String property = System.getProperty("java.specification.version");
        Integer version;
        if (property != null) {
            // Whole numbers such as "11" parse and are compared with 9. A value like "1.8" gives
            // null and falls through to the method probe.
            version = StringsKt.toIntOrNull(property);
        } else {
            version = null;
        }
        boolean supported = false;
        if (version != null) {
            if (version.intValue() >= 9) {
                supported = true;
            }
        } else {
            // no parsable version: probe for the JDK 9 ALPN API instead
            try {
                // A null parameter-type array is treated as empty, so this looks up the
                // no-argument getApplicationProtocol().
                SSLSocket.class.getMethod("getApplicationProtocol", (Class<?>[]) null);
                supported = true;
            } catch (NoSuchMethodException e) {
            }
        }
        ALPN_SUPPORTED = supported;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        SSLParameters sslParameters = socket.getSSLParameters();
        Iterable source = protocols;
        Collection filtered = new ArrayList();

        for (Object item : source) {
            Protocol protocol = (Protocol) item;
            // HTTP/1.0 is left out of the ALPN list. For example, [HTTP_1_0, HTTP_2, HTTP_1_1]
            // becomes ["h2", "http/1.1"], keeping the caller's order.
            if (protocol != Protocol.HTTP_1_0) {
                filtered.add(item);
            }
        }

        List filteredList = (List) filtered;
        Collection names = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredList, 10));
        for (Object item : filteredList) {
            names.add(((Protocol) item).toString());
        }
        String[] protocolNames = (String[]) (names).toArray(new String[0]);

        sslParameters.setApplicationProtocols(protocolNames);
        // The edited parameters are written back so the protocol list applies to this socket's
        // handshake.
        socket.setSSLParameters(sslParameters);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        try {
            String applicationProtocol = socket.getApplicationProtocol();
            // Null, returned before a protocol is chosen, and the empty string, returned when ALPN
            // was not used, both map to null. So does an implementation that throws
            // UnsupportedOperationException.
            if (applicationProtocol != null && !applicationProtocol.equals("")) {
                return applicationProtocol;
            }
        } catch (UnsupportedOperationException e) {
        }
        return null;
    }
}
