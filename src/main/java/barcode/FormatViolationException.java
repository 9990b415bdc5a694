package barcode;

/**
 * R8 residue of ZXing FormatException (getFormatInstance as getInstance).
 */
public class FormatViolationException extends Exception {
    private static final FormatViolationException INSTANCE = new FormatViolationException();

    public static FormatViolationException getInstance() {
        return INSTANCE;
    }
}
