package app.scanner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.concurrent.Executor;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.codec.vg;
import app.codec.zg;

/**
 * Lazy initializers: kind 0 builds the ML Kit barcode scanner for QR codes,
 * any other kind builds a ZXing reader restricted to QR codes.
 */
public final class ScannerProvider extends Lambda implements Function0 {
    /**
     * Arity 0 because invoke() takes no arguments; kind selects which scanner invoke() builds.
     */
    public static final ScannerProvider barcodeScanner = new ScannerProvider(0, 0);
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
                g8.b_2 options = new g8.b_2(256);
                k8.c_2 component = (k8.c_2) e8.f_2.c().a(k8.c_2.class);
                k8.h detector = (k8.h) component.a.c(options);
                Executor mainExecutor = (Executor) component.b.a.get();
                // The module id depends on k8.b_2.c(); both branches yield the barcode-scanning
                // module.
                String barcodeScanningModuleId = k8.b_2.c() ? "barcode-scanning" : "play-services-mlkit-barcode-scanning";
                vg codecInstaller = zg.c(barcodeScanningModuleId);
                k8.d_2 task = new k8.d_2(options, detector, mainExecutor, codecInstaller);
                return task;
            default:
                o8.e_2 reader = new o8.e_2();
                // The reader looks for QR codes only. TRY_HARDER spends more time per frame for
                // accuracy, and ALSO_INVERTED also accepts light-on-dark codes.
                reader.c(ga.v_2.b(new Pair[]{
                        new Pair(DecodeHintType.POSSIBLE_FORMATS, ga.j_2.c(BarcodeFormat.QR_CODE)),
                        new Pair(DecodeHintType.TRY_HARDER, Boolean.TRUE),
                        new Pair(DecodeHintType.ALSO_INVERTED, Boolean.TRUE)
                }));
                return reader;
        }
    }
}
