package r7;

import com.google.gson.JsonArray;

/**
 * Stands for com.google.gson.JsonArray.
 */
public final class e_2 extends f_2 {
    public e_2(JsonArray array) {
        super(array);
    }
}
