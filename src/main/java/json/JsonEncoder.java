/*
 * Encodes values onto a Writer; encode returns a JsonEncoder, and finish flushes the writer.
 */
package json;

/**
 * R8 residue of firebase-encoders-json JsonValueObjectEncoderContext (package-private there).
 */
public class JsonEncoder {
    public final java.io.Writer writer;

    public JsonEncoder(java.io.Writer writer, java.util.Map objectEncoders, java.util.Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
    }

    public JsonEncoder encode(Object value) throws encoding.DescriptorException, java.io.IOException {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }

    public void finish() throws java.io.IOException {
        // Flush only; the writer stays open, and closing it is left to the caller.
        writer.flush();
    }
}
