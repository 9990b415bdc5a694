/*
 * A non-instantiable static holder for MaxiCode decoding data: bit positions, byte tables for
 * postcode, postcode length, country and service class, three-part postcode rows and character
 * sets, plus two helpers over byte arrays.
 */
package codetables;

/**
 * R8 residue of ZXing's MaxiCode tables and text decoding (the package-private
 * maxicode.decoder.BitMatrixParser and DecodedBitStreamParser); the tables are not carried.
 */
public final class MaxiCodeTables {
    public static final int[][] bitPositions = new int[0][];
    public static final byte[] postcodeBytes = new byte[0];
    public static final byte[] postcodeLengthBytes = new byte[0];
    public static final byte[] countryBytes = new byte[0];
    public static final byte[] serviceClassBytes = new byte[0];
    public static final byte[][] postcode3Bytes = new byte[0][];
    public static final String[] characterSets = new String[0];

    private MaxiCodeTables() {
    }

    /**
     * Both helpers throw UnsupportedOperationException on every call, so no caller ever gets a
     * result from this class.
     */
    public static int getInt(byte[] bytes, byte[] x) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }

    public static String getMessage(byte[] bytes, int start, int len) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
