/*
 * Holds three untyped public slots: the no-argument constructor leaves all of them null, and the
 * Uri constructor fills P, Q and R in argument order. The static H always throws
 * UnsupportedOperationException, whatever request and config it is given.
 */
package androidx.lifecycle;

/**
 * R8 residue of transport-backend-cct CctTransportBackend.HttpRequest (url, payload, api key).
 */
public class c1_2 {
    public Object P;
    public Object Q;
    public Object R;

    public c1_2() {
    }

    /** As core InputContentInfoCompat's base impl (content uri, description, link uri). */
    public c1_2(android.net.Uri contentUri, android.content.ClipDescription description, android.net.Uri linkUri) {
        // Stored as Object, so readers must cast back to Uri or ClipDescription themselves.
        this.P = contentUri;
        this.Q = description;
        this.R = linkUri;
    }

    /** R8 residue of Coil's bitmap-config check of a request (merged here as H); not reached. */
    public static boolean H(h4.ImageRequest request, android.graphics.Bitmap.Config config) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
