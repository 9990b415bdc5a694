/*
 * Writes a GTIN element into the builder. appendGtin adds "(01)" and a leading 9. appendCheckDigit
 * then appends four three-digit groups read through the delegate parser, followed by a check digit
 * computed over the thirteen digits after the prefix.
 */
package app.barcode;


public abstract class AbstractGtinDecoder extends BarcodeDecoder {
    public final void appendGtin(int i, StringBuilder sb) {
        sb.append("(01)");
        int start = sb.length();
        sb.append('9');
        appendCheckDigit(sb, i, start);
    }

    public AbstractGtinDecoder(com.google.zxing.common.BitArray bits) {
        super(bits);
    }

    public final void appendCheckDigit(StringBuilder sb, int i, int i2) {
        // Groups come from offsets i, i+10, i+20 and i+30 and are zero-padded, so 7 becomes 007
        // and 42 becomes 042.
        for (int i3 = 0; i3 < 4; i3++) {
            int value = c1_2.t((i3 * 10) + i, 10, (com.google.zxing.common.BitArray) ((c1_2) this.delegate).P);
            if (value / 100 == 0) {
                sb.append('0');
            }
            if (value / 10 == 0) {
                sb.append('0');
            }
            sb.append(value);
        }
        int sum = 0;
        for (int i5 = 0; i5 < 13; i5++) {
            int digit = sb.charAt(i5 + i2) - '0';
            if ((i5 & 1) == 0) {
                digit *= 3;
            }
            sum += digit;
        }
        // Digits at even positions counted from start, beginning with the 9, are tripled. A sum of
        // 87 gives check digit 10 - 7 = 3, and a sum ending in 0 gives 10, which is mapped to 0.
        int checkDigit = 10 - (sum % 10);
        if (checkDigit == 10) {
            checkDigit = 0;
        }
        sb.append(checkDigit);
    }
}
