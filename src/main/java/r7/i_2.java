package r7;

import com.google.gson.JsonObject;

/**
 * Stands for com.google.gson.JsonObject: {@code f} is get (null when the key is absent).
 */
public final class i_2 extends f_2 {
    public final JsonObject object;

    public i_2(JsonObject object) {
        super(object);
        this.object = object;
    }

    public final f_2 f(String key) {
        return f_2.wrap(this.object.get(key));
    }
}
