/*
 * Callback interface that receives a connection failure as a status and an exception together.
 */
package connection;

/**
 * R8 residue of GoogleApiManager's zabq connection (internal).
 */
public interface ApiConnection {
    void onConnectionFailed(status.ConnectionStatus status, RuntimeException exception);
}
