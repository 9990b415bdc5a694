/*
 * Turns one byte into two lowercase hex digits; UpdateApkUtils uses it when joining signer and
 * checksum digests into hex strings.
 */
package app.update;

import java.util.Arrays;

/**
 * Formats a single byte as two lowercase hex digits.
 */
public final class HexByteFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    /**
     * Both instances format the same way; only kind differs.
     */
    public static final HexByteFunction signerHexFormat = new HexByteFunction(1, 0);
    public static final HexByteFunction checksumHexFormat = new HexByteFunction(1, 1);
    public final int kind;

    public HexByteFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                byte b = ((Number) value).byteValue();
                // A Byte is formatted as unsigned: 10 gives "0a" and -1 gives "ff".
                String format = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
                return format;
            default:
                byte b2 = ((Number) value).byteValue();
                String format2 = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b2)}, 1));
                return format2;
        }
    }
}
