package barcode;

/**
 * R8 residue of ZXing ChecksumException.
 */
public class ScanException extends Exception {
}
