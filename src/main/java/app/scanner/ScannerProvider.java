/*
 * Supplies the two detectors that ScanAnalyzer creates lazily. The class is a Function0 whose kind
 * picks either an ML Kit QR scanner or a ZXing reader. It is exposed as two shared instances, and
 * each builds a new object on every invoke().
 */
package app.scanner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.concurrent.Executor;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


/**
 * Lazy initializers: kind 0 builds the ML Kit barcode scanner for QR codes,
 * any other kind builds a ZXing reader restricted to QR codes.
 */
public final class ScannerProvider extends Lambda implements Function0 {
    public static final ScannerProvider barcodeScanner = new ScannerProvider(0, 0);
    /**
     * Arity 0 matches Function0; kind 1 reaches the default branch.
     */
    public static final ScannerProvider readerScanner = new ScannerProvider(0, 1);

    public final int kind;

    public ScannerProvider(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // ML Kit is restricted to QR codes, the only format the analyzer accepts.
                BarcodeScannerOptions options = new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build();
                // ML Kit picks the bundled or the Play services barcode-scanning module itself.
                BarcodeScanner task = BarcodeScanning.getClient(options);
                return task;
            default:
                MultiFormatReader reader = new MultiFormatReader();
                // ZXing is limited to QR codes, spends more effort per image and also tries the
                // inverted image, so light-on-dark codes can decode.
                reader.setHints(kotlin.collections.MapsKt.mapOf(new Pair[]{
                        new Pair(DecodeHintType.POSSIBLE_FORMATS, kotlin.collections.CollectionsKt.listOf(BarcodeFormat.QR_CODE)),
                        new Pair(DecodeHintType.TRY_HARDER, Boolean.TRUE),
                        new Pair(DecodeHintType.ALSO_INVERTED, Boolean.TRUE)
                }));
                return reader;
        }
    }
}
