/*
 * Four constants. Any code that relies on ordinal() or on their order depends on this declaration
 * order.
 */
package z3;

/**
 * R8 residue of Coil DataSource.
 */
public enum DataSource {
    MEMORY_CACHE, MEMORY, DISK, NETWORK
}
