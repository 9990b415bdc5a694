/*
 * Both methods return the context, so field writes can chain; a takes a long, d any object.
 */
package m7;

import java.io.IOException;

/**
 * Stands for firebase-encoders' ObjectEncoderContext in a shaded copy: {@code a} is add(field,
 * long), {@code d} is add(field, Object).
 */
public interface e_2 {
    e_2 a(c_2 field, long value) throws IOException;

    e_2 d(c_2 field, Object value) throws IOException;
}
