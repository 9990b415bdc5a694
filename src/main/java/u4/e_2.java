/*
 * A one-method function interface that maps a value to a result.
 */
package u4;

/** Stands for transport-runtime SQLiteEventStore.Function (package-private there): one step over a value. */
public interface e_2 {
    Object apply(Object value);
}
