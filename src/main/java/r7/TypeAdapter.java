/*
 * Abstract reader whose subclasses turn the next value from a JSON reader into an object.
 */
package r7;

/**
 * R8 residue of Gson TypeAdapter (read).
 */
public abstract class TypeAdapter {
    public abstract Object read(z7.JsonReader in);
}
