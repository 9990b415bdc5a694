/*
 * Static-only parser that turns a Reader into a Response whose only field is a delay.
 */
package payload;

/**
 * R8 residue of transport-backend-cct's LogResponse.fromJson.
 */
public final class JsonParser {
    private JsonParser() {
    }

    public static Response parse(java.io.Reader reader) throws java.io.IOException {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }

    /** The parsed response: only the next-request delay is read. */
    public static final class Response {
        /**
         * Milliseconds; zero unless the parser sets it.
         */
        public long delayMillis;
    }
}
