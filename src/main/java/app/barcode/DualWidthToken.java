/*
 * Token holding two widths, each required to lie in 0..10 inclusive. A value outside that range
 * throws FormatException before any field is set.
 */
package app.barcode;

import androidx.room.z_2;

public final class DualWidthToken extends z_2 {
    public final int widthLeft;
    public final int widthRight;

    public DualWidthToken(int i, int i2, int i3) throws com.google.zxing.FormatException {
        super(i);
        if (i2 < 0 || i2 > 10 || i3 < 0 || i3 > 10) {
            throw com.google.zxing.FormatException.getFormatInstance();
        }
        this.widthLeft = i2;
        this.widthRight = i3;
    }
}
