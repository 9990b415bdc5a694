/*
 * handle writes a value into a context and may throw IOException.
 */
package model.descriptor;

import java.io.IOException;

/** Stands for firebase-encoders' ObjectEncoder in another shaded copy: {@code handle} is encode(value, context). */
public interface Handler {
    void handle(Object value, Object context) throws IOException;
}
