/*
 * Mutable holder that links connection callbacks to a sign-in client and its requested scopes.
 */
package connection;

/**
 * R8 residue of GoogleApiManager's zact sign-in coordinator (internal).
 */
public class SignInHandler {
    public ClientCallbacks callbacks;
    public client.ApiClient signInClient;
    public java.util.Set scopes;
}
