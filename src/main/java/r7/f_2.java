package r7;

import com.google.gson.JsonElement;

/**
 * Stands for com.google.gson.JsonElement: {@code b} is getAsInt, {@code d} getAsLong, {@code e}
 * getAsString and {@code c} getAsJsonObject. {@link #wrap} gives the subclass matching the element.
 */
public class f_2 {
    public final JsonElement element;

    public f_2(JsonElement element) {
        this.element = element;
    }

    public static f_2 wrap(JsonElement element) {
        if (element == null) {
            return null;
        }
        if (element.isJsonObject()) {
            return new i_2(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            return new e_2(element.getAsJsonArray());
        }
        if (element.isJsonPrimitive()) {
            return new j_2(element.getAsJsonPrimitive());
        }
        return new f_2(element);
    }

    public final int b() {
        return this.element.getAsInt();
    }

    public final i_2 c() {
        return new i_2(this.element.getAsJsonObject());
    }

    public final long d() {
        return this.element.getAsLong();
    }

    public final String e() {
        return this.element.getAsString();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof f_2 && this.element.equals(((f_2) obj).element);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final String toString() {
        return this.element.toString();
    }
}
