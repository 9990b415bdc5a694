/*
 * Supplies two decoding helpers: t reads a run of bits as an unsigned number, and n decodes
 * everything after the header by passing P to ZXing's public decoder factory. P must hold a
 * BitArray before n is called, because n casts it.
 */
package app.barcode;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.rss.expanded.decoders.AbstractExpandedDecoder;

/**
 * Stands for ZXing's rss expanded GeneralAppIdDecoder (package-private in ZXing) as the decoders of
 * this package use it: P is the information bits, Q the parsing position, R the output buffer.
 */
public final class c1_2 {
    public Object P;
    public Object Q;
    public Object R;

    /**
     * The unsigned value of the bits bits read from pos, most significant first (BitArray.get).
     */
    public static int t(int pos, int bits, BitArray information) {
        // Example: the bits 1,0,1 give 0, then 1, then 2, then 5; 31 bits or fewer keep the value
        // non-negative, 32 can turn it negative, and bits 0 returns 0.
        int value = 0;
        for (int i = 0; i < bits; i++) {
            value <<= 1;
            if (information.get(pos + i)) {
                value |= 1;
            }
        }
        return value;
    }

    /**
     * All codes after the 5-bit header of an "any AI" symbol (GeneralDecoder, ZXing's AnyAIDecoder):
     * hands on to the public AbstractExpandedDecoder.createDecoder(bits).parseInformation(), which
     * picks that decoder for these bits and decodes from the same position.
     */
    public String n(int initialPosition, StringBuilder sb) throws NotFoundException, FormatException {
        // Any start other than 5 is refused with IllegalArgumentException before P is touched.
        if (initialPosition != 5) {
            throw new IllegalArgumentException("only the header end (5) is supported");
        }
        // createDecoder inspects the bit array itself, so the position only guards the call; the
        // decoded text is appended after whatever sb already holds.
        sb.append(AbstractExpandedDecoder.createDecoder((BitArray) P).parseInformation());
        return sb.toString();
    }
}
