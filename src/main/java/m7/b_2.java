/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package m7;

/** Stands for firebase-encoders' EncodingException in a shaded copy. */
public final class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
