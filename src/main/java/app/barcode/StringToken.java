/*
 * Token with text and an optional number. The (String, int) constructor marks it non-numeric with
 * number 0. The (int, int, String) constructor marks it numeric and stores the number.
 */
package app.barcode;

import androidx.room.z_2;

public final class StringToken extends z_2 {
    public final boolean numeric;
    public final int number;
    public final String text;

    public StringToken(String str, int i) {
        super(i);
        this.text = str;
        this.numeric = false;
        this.number = 0;
    }

    public StringToken(int i, int i2, String str) {
        super(i);
        this.numeric = true;
        this.number = i2;
        this.text = str;
    }
}
