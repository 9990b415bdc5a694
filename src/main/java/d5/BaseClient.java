/*
 * Abstract client whose one getService method returns the service as an untyped Object.
 */
package d5;

/**
 * R8 residue of Play services GoogleApi client (getService).
 */
public abstract class BaseClient {
    public abstract Object getService();
}
