package app.codec;

import com.google.gson.JsonParser;

import r7.f_2;

/**
 * Stands for com.google.gson.JsonParser: {@code b} is parseString (the element comes back as r7.f_2).
 */
public final class me {
    private me() {
    }

    public static f_2 b(String json) {
        return f_2.wrap(JsonParser.parseString(json));
    }
}
