/*
 * Single-method encoder: accept writes a value into a context and may throw IOException.
 */
package model.descriptor;

import java.io.IOException;

/** Stands for firebase-encoders' ObjectEncoder in a shaded copy: {@code accept} is encode(value, context). */
public interface Callback {
    void accept(Object value, Object context) throws IOException;
}
