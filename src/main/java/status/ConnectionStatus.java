/*
 * An immutable holder of one integer status code, set at construction and read directly.
 */
package status;

/**
 * R8 residue of play-services ConnectionResult as the residue reads it (statusCode).
 */
public class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
