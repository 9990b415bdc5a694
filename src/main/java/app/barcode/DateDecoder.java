/*
 * Decodes an 84-bit payload into a GTIN, a numeric element and an optional date. decode chains
 * appendGtin from offset 8, appendNumeric at offset 48 with width 20, and a date read at offset 68
 * with width 16. identifier is used for the numeric element and label for the date.
 */
package app.barcode;


public final class DateDecoder extends AbstractNumericDecoder {
    public final String label;
    public final String identifier;

    public DateDecoder(com.google.zxing.common.BitArray bits, String str, String str2) {
        super(bits);
        this.label = str2;
        this.identifier = str;
    }

    @Override
    public final String decode() throws com.google.zxing.NotFoundException {
        // Any other size is reported as NotFoundException, before anything is read.
        if (((com.google.zxing.common.BitArray) this.state).getSize() != 84) {
            throw com.google.zxing.NotFoundException.getNotFoundInstance();
        }
        StringBuilder sb = new StringBuilder();
        appendGtin(8, sb);
        appendNumeric(sb, 48, 20);
        int date = c1_2.t(68, 16, (com.google.zxing.common.BitArray) ((c1_2) this.delegate).P);
        // 38400 means no date is present; otherwise packed as (year * 12 + month - 1) * 32 + day
        if (date != 38400) {
            sb.append('(');
            sb.append(this.label);
            sb.append(')');
            // For 7425 the day is 7425 % 32 = 1. The quotient 232 gives month 232 % 12 + 1 = 5 and
            // year 19, printed as 190501.
            int i = date % 32;
            int i2 = date / 32;
            int i3 = (i2 % 12) + 1;
            int i4 = i2 / 12;
            if (i4 / 10 == 0) {
                sb.append('0');
            }
            sb.append(i4);
            if (i3 / 10 == 0) {
                sb.append('0');
            }
            sb.append(i3);
            if (i / 10 == 0) {
                sb.append('0');
            }
            sb.append(i);
        }
        return sb.toString();
    }

    /**
     * A raw value of 312345 writes "(" + identifier + "3)", and extractValue leaves 12345, which
     * prints as 012345.
     */
    @Override
    public final void appendIdentifier(int i, StringBuilder sb) {
        sb.append('(');
        sb.append(this.identifier);
        sb.append(i / 100000);
        sb.append(')');
    }

    @Override
    public final int extractValue(int i) {
        return i % 100000;
    }
}
