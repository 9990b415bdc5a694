/*
 * Immutable int paired with a boolean flag. withFlag and withoutFlag fix the flag, so callers pass
 * only the value.
 */
package app.barcode;

public final class FlaggedValue {
    public final boolean flag;
    public final int value;

    public FlaggedValue(int i, boolean z) {
        this.flag = z;
        this.value = i;
    }

    public static FlaggedValue withoutFlag(int i) {
        return new FlaggedValue(i, false);
    }

    public static FlaggedValue withFlag(int i) {
        return new FlaggedValue(i, true);
    }
}
