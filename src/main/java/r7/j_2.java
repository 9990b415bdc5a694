package r7;

import com.google.gson.JsonPrimitive;

/**
 * Stands for com.google.gson.JsonPrimitive.
 */
public final class j_2 extends f_2 {
    public j_2(JsonPrimitive primitive) {
        super(primitive);
    }
}
