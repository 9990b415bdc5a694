package app.scanner;

import android.media.Image;

import app.codec.ScbCodec;

import app.collect.LuminanceConverter;

import com.google.android.material.datepicker.o_2;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

import app.ui.DelegatingCallback;

import app.update.ActionFunction;

import z.b0_2;
import z.h1_2;
import z.v0_2;

/**
 * Frame analyzer that detects barcodes with ML Kit and falls back to ZXing
 * on the same frame when ML Kit detection fails.
 */
public final class ScanAnalyzer implements b0_2 {
    public final ActionFunction onResult;
    public final fa.i_2 barcodeScannerLazy;
    public final fa.i_2 readerLazy;
    public boolean paused;
    /**
     * Starts at 0, so the first frame is never held back by the cooldown.
     */
    public long lastScanTime;
    /**
     * Set while a frame is in flight, so only one frame is analyzed at a time.
     */
    public boolean analyzing;

    public ScanAnalyzer(ActionFunction onResult) {
        this.onResult = onResult;
        this.barcodeScannerLazy = new fa.i_2(ScannerProvider.barcodeScanner);
        this.readerLazy = new fa.i_2(ScannerProvider.readerScanner);
    }

    @Override
    public final void a(h1_2 imageProxy) {
        // Skip the frame while paused, within 1200 ms of the last result, or while another frame is analyzed.
        long elapsed = System.currentTimeMillis() - this.lastScanTime;
        // Skipped frames must be closed here. Example: a result at t=10000 blocks frames until
        // t=11200.
        if (this.paused || elapsed < 1200 || this.analyzing) {
            imageProxy.close();
            return;
        }
        Image image = imageProxy.Q.C();
        // With no backing image there is nothing to analyze, but the proxy still has to be closed.
        if (image == null) {
            imageProxy.close();
            return;
        }
        // Set before the task is submitted; a completion listener or the catch below clears it.
        this.analyzing = true;
        try {
            l8.a_2 inputImage = l8.a_2.a(image, imageProxy.T.a());
            y5.n_2 task = ((k8.d_2) (g8.a_2) this.barcodeScannerLazy.getValue()).k(inputImage);
            androidx.room.f_2 successHandler = new androidx.room.f_2(this, 4, imageProxy);
            DelegatingCallback delegatingCallback = new DelegatingCallback(21, successHandler);
            h0.i_2 executor = y5.i_2.a;
            task.c(executor, delegatingCallback);
            FrameCompletionListener frameCompletionListener = new FrameCompletionListener(this, imageProxy);
            task.b(executor, frameCompletionListener);
            FrameCompletionListener frameCompletionListener2 = new FrameCompletionListener(this, imageProxy);
            task.a(frameCompletionListener2);
        } catch (Exception unused) {
            this.analyzing = false;
            imageProxy.close();
        }
    }

    /**
     * Decodes the first image plane of {@code imageProxy} with ZXing and passes the
     * text to {@code onResult} when it is a valid SCB code.
     */
    public final void decodeAndDeliver(h1_2 imageProxy) {
        try {
            // Only the first plane is read, as the luminance input for ZXing.
            v0_2 planeProxy = imageProxy.Q.i()[0];
            ByteBuffer buffer = planeProxy.a();
            Intrinsics.checkNotNullExpressionValue(buffer, "getBuffer(...)");
            byte[] luminance = LuminanceConverter.extractLuminance(
                    buffer,
                    imageProxy.U, imageProxy.V,
                    planeProxy.s(), planeProxy.u()
            );
            o_2 luminanceSource = new o_2(
                    luminance,
                    imageProxy.U, imageProxy.V,
                    imageProxy.U, imageProxy.V
            );
            l9.h bitmap = new l9.h(9, new s8.e_2(luminanceSource));
            o8.e_2 reader = (o8.e_2) this.readerLazy.getValue();
            if (reader.b == null) reader.c(null);
            o8.i_2 result = reader.b(bitmap);
            String scanned = result.a;
            Intrinsics.checkNotNullExpressionValue(scanned, "getText(...)");
            // Text that fails ScbCodec.isValid is dropped and does not start the 1200 ms cooldown,
            // so following frames are still tried.
            if (ScbCodec.isValid(scanned)) {
                String scannedValue = result.a;
                Intrinsics.checkNotNullExpressionValue(scannedValue, "getText(...)");
                // Stamped before the callback, so frames after a delivered result are throttled.
                this.lastScanTime = System.currentTimeMillis();
                this.onResult.invoke(scannedValue);
            }
        } catch (Exception unused) {
            /* No barcode decoded from this frame. */
        } finally {
            ((o8.e_2) this.readerLazy.getValue()).reset();
        }
    }
}
