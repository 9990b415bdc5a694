/*
 * Name and property map, kept by reference; later changes to the map show through b.
 */
package m7;

import java.util.Map;

/**
 * Stands for firebase-encoders' FieldDescriptor in a shaded copy: {@code a} is the name, {@code b}
 * the property map keyed by annotation class.
 */
public final class c_2 {
    public final String a;
    public final Map b;

    public c_2(String name, Map properties) {
        this.a = name;
        this.b = properties;
    }
}
