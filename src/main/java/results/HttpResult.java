/*
 * An immutable HTTP outcome: the status code, a redirect URL and a next-request time in
 * milliseconds, all set once at construction.
 */
package results;

/**
 * R8 residue of transport-backend-cct CctTransportBackend.HttpResponse (package-private there).
 */
public class HttpResult {
    public final int code;
    public final java.net.URL redirectUrl;
    public final long nextRequestMillis;

    public HttpResult(int code, java.net.URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
