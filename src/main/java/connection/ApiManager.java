/*
 * Holds one mutable connections map, empty at creation and typed only as a raw Map.
 */
package connection;

/**
 * R8 residue of GoogleApiManager: its connections map (internal).
 */
public class ApiManager {
    public final java.util.Map connections = new java.util.HashMap();
}
