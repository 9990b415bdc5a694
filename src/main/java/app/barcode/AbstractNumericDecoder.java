/*
 * Appends a numeric element. appendNumeric reads a raw value through the delegate parser and lets
 * the subclass write the identifier from it. The subclass then extracts the value, which is padded
 * to at least six digits before it is appended.
 */
package app.barcode;


public abstract class AbstractNumericDecoder extends AbstractGtinDecoder {
    public AbstractNumericDecoder(com.google.zxing.common.BitArray bits) {
        super(bits);
    }

    public final void appendNumeric(StringBuilder sb, int i, int i2) {
        int raw = c1_2.t(i, i2, (com.google.zxing.common.BitArray) ((c1_2) this.delegate).P);
        appendIdentifier(raw, sb);
        int value = extractValue(raw);
        int i3 = 100000;
        // Five checks, against 100000 down to 10, each add a zero when the value is below that
        // bound, so 42 prints as 000042 and 0 as 000000.
        for (int i4 = 0; i4 < 5; i4++) {
            if (value / i3 == 0) {
                sb.append('0');
            }
            i3 /= 10;
        }
        sb.append(value);
    }

    public abstract void appendIdentifier(int i, StringBuilder sb);

    public abstract int extractValue(int i);
}
