/*
 * An unchecked JSON parse exception that carries only a message, which it passes straight to its
 * base.
 */
package r7;

/**
 * Stands for Gson JsonIOException (a final class; this extends its JsonParseException base).
 */
public class JsonIOException extends com.google.gson.JsonParseException {
    public JsonIOException(String msg) {
        super(msg);
    }
}
