/*
 * Plain mutable holder that pairs a connection status with a binder.
 */
package common;

/**
 * R8 residue of play-services ResolveAccountResponse (status and accessor binder).
 */
public class AccountResponse {
    public status.ConnectionStatus status;
    public android.os.IBinder binder;
}
