package barcode;

import java.util.Map;

import app.di.ComponentBuilder;

/**
 * R8 residue of ZXing Reader as the MaxiCode copy implements it (decode over the merged image
 * holder, reset).
 */
public interface BarcodeReader {
    ScanResult decode(ComponentBuilder image, Map hints) throws ScanException, FormatViolationException, NoBarcodeException;

    void reset();
}
