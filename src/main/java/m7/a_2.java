/*
 * Single-method encoder: a writes a value into a context and may throw IOException.
 */
package m7;

import java.io.IOException;

/** Stands for firebase-encoders' Encoder in a shaded copy: {@code a} is encode(value, context). */
public interface a_2 {
    void a(Object value, Object context) throws IOException;
}
