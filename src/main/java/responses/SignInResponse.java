/*
 * A mutable pair holding a connection status and an account response, both public and null until
 * set.
 */
package responses;

/**
 * R8 residue of play-services signin zak response (internal).
 */
public class SignInResponse {
    public status.ConnectionStatus status;
    public common.AccountResponse accountResponse;
}
