/*
 * Decodes a MaxiCode symbol from an image that holds only the code. decode finds the bounding box
 * of all set pixels, gridSampler reads the 33-row by 30-column module grid inside it, and
 * MaxiCodeTables.bitPositions packs the modules into 144 six-bit codewords. Reed-Solomon
 * correction runs on the primary block and then on the secondary block chosen by the mode. The
 * check codewords are then dropped and the data is turned into text according to the mode.
 */
package maxicode;

import errorcorrection.ErrorCorrector;

import java.text.NumberFormat;
import java.util.Map;

import app.di.ComponentBuilder;

import com.google.zxing.BarcodeFormat;
import barcode.BarcodeReader;
import barcode.FormatViolationException;
import barcode.NoBarcodeException;
import barcode.ResultMetadataKey;
import com.google.zxing.ResultPoint;
import barcode.ScanException;
import barcode.ScanResult;

import matrix.BitMatrix;

import codetables.MaxiCodeTables;

public final class MaxiCodeReader implements BarcodeReader
{
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    /**
     * A single corrector serves all three correction passes in decode.
     */
    public final ErrorCorrector reedSolomon = new ErrorCorrector(2);

    @Override
    public final void reset()
    {
    }

    @Override
    public final ScanResult decode(ComponentBuilder image, Map hints) throws ScanException, FormatViolationException, NoBarcodeException
    {
        var bits = image.getBitMatrix();

        // Bounding box of all set bits: left, top, width, height
        int left = bits.width;
        int top = bits.height;
        int right = -1;
        int bottom = -1;
        // Scans whole 32-bit words and skips empty ones, so only words with a set bit pay for the
        // per-bit searches below.
        for (int row = 0; row < bits.height; row++)
        {
            for (int word = 0; word < bits.rowSize; word++)
            {
                int value = bits.data[bits.rowSize * row + word];
                if (value != 0)
                {
                    if (row < top)
                    {
                        top = row;
                    }
                    if (row > bottom)
                    {
                        bottom = row;
                    }
                    int wordStart = word * 32;
                    if (wordStart < left)
                    {
                        int bit;
                        // Finds the lowest set bit: shifting left by 31 - bit gives a nonzero
                        // value once bit reaches it, so value 8 stops at bit 3. The loop always
                        // ends because value is nonzero.
                        for (bit = 0; value << 31 - bit == 0; bit++) {}
                        if (wordStart + bit < left)
                        {
                            left = wordStart + bit;
                        }
                    }
                    if (wordStart + 31 > right)
                    {
                        int bit;
                        // Finds the highest set bit by shifting right from 31 downward; for value
                        // 8 this also stops at 3, giving right = wordStart + 3.
                        for (bit = 31; value >>> bit == 0; bit--) {}
                        if (wordStart + bit > right)
                        {
                            right = wordStart + bit;
                        }
                    }
                }
            }
        }
        int[] rect;
        // When no bit is set, right and bottom stay -1 and the box is rejected as not found. Set
        // bits in columns 40 to 369 of rows 10 to 339 give rect {40, 10, 330, 330}.
        if (right >= left && bottom >= top)
        {
            rect = new int[]{left, top, right - left + 1, bottom - top + 1};
        }
        else
        {
            rect = null;
        }
        if (rect == null)
        {
            throw NoBarcodeException.getInstance();
        }

        var bitmapData = gridSampler(bits, rect);
        var rawBytes = new byte[144];
        var recovery = this.reedSolomon;
        recovery.getClass();

        // Each sampled module with a non-negative table entry sets one bit, most significant
        // first, in a six-bit codeword; entry 13 sets 0x10 in codeword 2. Negative entries are
        // modules that carry no data.
        for (var y = 0; y < 33; ++y)
        {
            var row = MaxiCodeTables.bitPositions[y];

            for (var x = 0; x < 30; ++x)
            {
                var bitPos = row[x];
                // x is below 30, so x / 32 is always 0 and each row fits in one int.
                if (bitPos >= 0 && (bitmapData[y + (x / 32)] >>> (x & 31) & 1) != 0)
                {
                    rawBytes[bitPos / 6] |= (byte)(1 << 5 - bitPos % 6);
                }
            }
        }

        // The primary message is 20 codewords, 10 data then 10 check, and it is corrected before
        // its first byte is trusted.
        var errorsRemaining = recovery.correctErrors(rawBytes, 0, 10, 10, 0);
        int byteCount;
        // The mode is the low four bits of the first corrected codeword; any value outside 2 to 5
        // is rejected.
        var decoded = rawBytes[0] & 15;

        switch (decoded)
        {
            case 2:
            case 3:
            case 4:
                // Secondary codewords start at index 20 and are corrected as two interleaved
                // halves, selected by the last argument. Modes 2 to 4 use 84 data plus 40 check
                // codewords, and mode 5 uses 68 plus 56.
                errorsRemaining += recovery.correctErrors(rawBytes, 20, 84, 40, 1);
                errorsRemaining += recovery.correctErrors(rawBytes, 20, 84, 40, 2);
                byteCount = 94;
                break;
            case 5:
                errorsRemaining += recovery.correctErrors(rawBytes, 20, 68, 56, 1);
                errorsRemaining += recovery.correctErrors(rawBytes, 20, 68, 56, 2);
                byteCount = 78;
                break;
            default:
                throw FormatViolationException.getInstance();
        }

        // The payload keeps the 10 primary data codewords plus the secondary data and skips the
        // primary check codewords 10 to 19. Mode 4 gives 10 + 84 = 94 bytes; mode 5 gives 10 + 68
        // = 78.
        var payload = new byte[byteCount];
        System.arraycopy(rawBytes, 0, payload, 0, 10);
        System.arraycopy(rawBytes, 20, payload, 10, payload.length - 10);

        var text = new StringBuilder(144);
        switch (decoded)
        {
            case 2: {
                int postcode = MaxiCodeTables.getInt(payload, MaxiCodeTables.postcodeBytes);
                // Reads the length field of the numeric postcode. More than 10 digits is rejected
                // because the zero pattern below has only ten characters.
                int country = MaxiCodeTables.getInt(payload, MaxiCodeTables.postcodeLengthBytes);
                if (country > 10) {
                    throw FormatViolationException.getInstance();
                }
                String countryStr = "0000000000".substring(0, country);
                // Pads the postcode with leading zeros to that length; length 5 and value 1234
                // give "01234".
                String postCodeStr = new java.text.DecimalFormat(countryStr).format((long) postcode);
                // Country and service class are padded to three digits; 7 gives "007".
                NumberFormat threeDigits = new java.text.DecimalFormat("000");
                String country3 = threeDigits.format((long) MaxiCodeTables.getInt(payload, MaxiCodeTables.countryBytes));
                String service3 = threeDigits.format((long) MaxiCodeTables.getInt(payload, MaxiCodeTables.serviceClassBytes));
                text.append(MaxiCodeTables.getMessage(payload, 10, 84));
                String formatted = text.toString();
                // When the message opens with this header, the postal fields go at index 9, after
                // its seven characters and the two that follow; otherwise they go at the front.
                // Each field ends with a group separator.
                if (formatted.startsWith("[)>\u001e01\u001d")) {
                    text.insert(9, postCodeStr + "\u001d" + country3 + "\u001d" + service3 + "\u001d");
                } else {
                    text.insert(0, postCodeStr + "\u001d" + country3 + "\u001d" + service3 + "\u001d");
                }
                break;
            }
            case 3: {
                StringBuilder areaCode = new StringBuilder(6);
                for (int i = 0; i < 6; i++) {
                    // Each of the six characters is picked from the first character set by a
                    // six-bit value in the primary message.
                    byte[] ints = MaxiCodeTables.postcode3Bytes[i];
                    areaCode.append(MaxiCodeTables.characterSets[0].charAt(MaxiCodeTables.getInt(payload, ints)));
                }
                String areaStr = areaCode.toString();
                NumberFormat threeDigits2 = new java.text.DecimalFormat("000");
                String country4 = threeDigits2.format((long) MaxiCodeTables.getInt(payload, MaxiCodeTables.countryBytes));
                String service4 = threeDigits2.format((long) MaxiCodeTables.getInt(payload, MaxiCodeTables.serviceClassBytes));
                text.append(MaxiCodeTables.getMessage(payload, 10, 84));
                String formatted2 = text.toString();
                if (formatted2.startsWith("[)>\u001e01\u001d")) {
                    text.insert(9, areaStr + "\u001d" + country4 + "\u001d" + service4 + "\u001d");
                } else {
                    text.insert(0, areaStr + "\u001d" + country4 + "\u001d" + service4 + "\u001d");
                }
                break;
            }
            case 4:
                // Modes 4 and 5 have no postal fields, so the text runs from byte 1, just after
                // the mode byte, to the end of the payload.
                text.append(MaxiCodeTables.getMessage(payload, 1, 93));
                break;
            case 5:
                text.append(MaxiCodeTables.getMessage(payload, 1, 77));
        }

        var result = new ScanResult(text.toString(), payload, EMPTY_POINTS, BarcodeFormat.MAXICODE);
        // Stores the sum of the three correctErrors results.
        result.putMetadata(ResultMetadataKey.ERRORS_CORRECTED, errorsRemaining);
        var level = String.valueOf(decoded);
        if (level != null)
        {
            result.putMetadata(ResultMetadataKey.ERROR_CORRECTION_LEVEL, level);
        }
        return result;
    }

    // Samples the 30x33 module grid inside the bounding box; odd rows are shifted by half a module.
    private static int[] gridSampler(BitMatrix bits, int[] rect)
    {
        int left = rect[0];
        int top = rect[1];
        int width = rect[2];
        int height = rect[3];
        int[] bitset = new int[33];

        for(int y = 0; y < 33; ++y) {
            // Samples the centre of each cell: with height 330, row 0 reads top + 5 and row 32
            // reads top + 325. min keeps the last index inside the box.
            int rowY = top + Math.min((y * height + height / 2) / 33, height - 1);

            for(int x = 0; x < 30; ++x) {
                // Odd rows add half a cell width; with width 300, column 0 reads left + 5 on even
                // rows and left + 10 on odd rows.
                int columnX = left + Math.min((x * width + width / 2 + (y & 1) * width / 2) / 30, width - 1);
                if (bits.get(columnX, rowY)) {
                    bitset[y + x / 32] |= 1 << (x & 31);
                }
            }
        }

        return bitset;
    }
}
