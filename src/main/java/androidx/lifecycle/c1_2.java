package androidx.lifecycle;

/**
 * R8 residue of transport-backend-cct CctTransportBackend.HttpRequest (url, payload, api key).
 */
public class c1_2 {
    public Object P;
    public Object Q;
    public Object R;
}
