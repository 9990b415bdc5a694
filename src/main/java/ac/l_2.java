/*
 * Stores the passed byte array by reference, uncopied; the string field R starts null.
 */
package ac;

/**
 * R8 residue of okio ByteString (its utf8 cache field is internal).
 */
public class l_2 {
    public final byte[] data;
    public String R;

    public l_2(byte[] data) {
        this.data = data;
    }
}
