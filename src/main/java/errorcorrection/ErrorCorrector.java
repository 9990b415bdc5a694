/*
 * Holds only an int kind. correctErrors always throws UnsupportedOperationException, so it never
 * corrects any codewords and callers must not reach it.
 */
package errorcorrection;

/**
 * R8 residue of ZXing's MaxiCode decoder error correction (its ReedSolomonDecoder over
 * GenericGF.MAXICODE_FIELD_64 and the private correctErrors of maxicode.decoder.Decoder).
 */
public final class ErrorCorrector {
    public final int kind;

    public ErrorCorrector(int kind) {
        this.kind = kind;
    }

    public int correctErrors(byte[] codewordBytes, int start, int dataCodewords, int ecCodewords, int mode) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
