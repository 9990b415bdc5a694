/*
 * Client contract: whether sign-in is required, the client's scopes, fetching the remote service
 * with an account accessor and scopes, and disconnecting with or without a reason.
 */
package client;

/**
 * R8 residue of play-services Api.Client as the residue calls it.
 */
public interface ApiClient {
    boolean requiresSignIn();

    void getRemoteService(common.AccountAccessor accessor, java.util.Set scopes);

    java.util.Set getScopes();

    void disconnect(String reason);

    void disconnect();
}
