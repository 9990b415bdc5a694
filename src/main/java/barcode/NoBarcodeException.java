package barcode;

/**
 * R8 residue of ZXing NotFoundException (getNotFoundInstance as getInstance).
 */
public class NoBarcodeException extends Exception {
    private static final NoBarcodeException INSTANCE = new NoBarcodeException();

    public static NoBarcodeException getInstance() {
        return INSTANCE;
    }
}
