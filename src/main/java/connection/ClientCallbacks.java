/*
 * Mutable bundle of a client, its manager, an API key, an account accessor and scopes, with a
 * readiness flag; reportFailure has an empty body here.
 */
package connection;

/**
 * R8 residue of GoogleApiManager's zabs connection callbacks (internal).
 */
public class ClientCallbacks {
    public client.ApiClient client;
    public connection.ApiManager manager;
    public Object apiKey;
    public boolean serviceReady;
    public common.AccountAccessor accountAccessor;
    public java.util.Set scopes;

    public void reportFailure(status.ConnectionStatus status) {
    }
}
