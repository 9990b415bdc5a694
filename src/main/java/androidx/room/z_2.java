/*
 * Subclasses pass their end offset up; newPosition is final, so a token's position never changes
 * after construction.
 */
package androidx.room;

/**
 * Stands for ZXing's rss expanded DecodedObject (package-private there): a decoded piece and the
 * bit position after it. Base of app.barcode CharToken, DualWidthToken and StringToken.
 */
public abstract class z_2 {
    public final int newPosition;

    public z_2(int newPosition) {
        this.newPosition = newPosition;
    }
}
