/*
 * Keeps its input source as an Object fixed at construction, plus a mutable lenient flag that
 * starts false.
 */
package z7;

/**
 * R8 residue of Gson JsonReader (lenient, peeked token).
 */
public class JsonReader {
    public final Object in;
    public boolean lenient;

    public JsonReader(Object in) {
        this.in = in;
    }

    public int peekToken() {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
