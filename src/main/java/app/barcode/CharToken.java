/*
 * Pairs one decoded character with the int passed to the z_2 base.
 */
package app.barcode;

import androidx.room.z_2;

public final class CharToken extends z_2 {
    public final char character;

    public CharToken(char c, int i) {
        super(i);
        this.character = c;
    }
}
