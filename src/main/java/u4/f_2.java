/*
 * An immutable string key and value, each set once at construction; either may be null.
 */
package u4;

/** Stands for transport-runtime SQLiteEventStore.Metadata (private there): one key/value pair of an event. */
public final class f_2 {
    public final String key;
    public final String value;

    public f_2(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
