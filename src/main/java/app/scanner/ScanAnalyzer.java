/*
 * Throttles camera frames and looks for a QR code in each frame that gets through. analyze()
 * starts an ML Kit task; its success handler passes the first valid SCB value to onResult or falls
 * back to ZXing on the same frame. FrameCompletionListener runs ZXing on failure and, on
 * completion, clears analyzing and closes the frame. The analyzing flag keeps a new frame from
 * starting while one is in flight. lastScanTime, set whenever a result is delivered, enforces a
 * 1200 ms gap, and paused stops analysis until it is cleared elsewhere.
 */
package app.scanner;

import android.media.Image;

import app.codec.ScbCodec;

import app.collect.LuminanceConverter;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import app.ui.DelegatingCallback;

import app.update.ActionFunction;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;

/**
 * Frame analyzer that detects barcodes with ML Kit and falls back to ZXing
 * on the same frame when ML Kit detection fails.
 */
public final class ScanAnalyzer implements ImageAnalysis.Analyzer {
    public final ActionFunction onResult;
    public final kotlin.Lazy barcodeScannerLazy;
    public final kotlin.Lazy readerLazy;
    public boolean paused;
    /**
     * Zero until the first result, so the first frame always passes the cooldown check.
     */
    public long lastScanTime;
    public boolean analyzing;

    public ScanAnalyzer(ActionFunction onResult) {
        this.onResult = onResult;
        this.barcodeScannerLazy = kotlin.LazyKt.lazy(ScannerProvider.barcodeScanner);
        this.readerLazy = kotlin.LazyKt.lazy(ScannerProvider.readerScanner);
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        // Skip the frame while paused, within 1200 ms of the last result, or while another frame is analyzed.
        long elapsed = System.currentTimeMillis() - this.lastScanTime;
        // Example: a result at t=5000 ms makes a frame at t=5900 see elapsed 900, so that frame is
        // dropped; a frame at t=6200 passes. Each early return closes the frame so the camera can
        // deliver the next one.
        if (this.paused || elapsed < 1200 || this.analyzing) {
            imageProxy.close();
            return;
        }
        Image image = imageProxy.getImage();
        if (image == null) {
            imageProxy.close();
            return;
        }
        // Set before the task starts; only the completion listener or the catch below clears it,
        // so no later frame is analysed until this one finishes.
        this.analyzing = true;
        try {
            InputImage inputImage = InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees());
            Task task = ((BarcodeScanner) this.barcodeScannerLazy.getValue()).process(inputImage);
            kotlin.jvm.functions.Function1 successHandler = barcodes -> { deliverBarcodes((java.util.List) barcodes, imageProxy); return kotlin.Unit.INSTANCE; };
            DelegatingCallback delegatingCallback = new DelegatingCallback(21, successHandler);
            Executor executor = TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(executor, delegatingCallback);
            FrameCompletionListener frameCompletionListener = new FrameCompletionListener(this, imageProxy);
            task.addOnFailureListener(executor, frameCompletionListener);
            FrameCompletionListener frameCompletionListener2 = new FrameCompletionListener(this, imageProxy);
            // Added without an executor, so this listener runs on the main thread; on this path it
            // is the only place where the frame gets closed.
            task.addOnCompleteListener(frameCompletionListener2);
        } catch (Exception unused) {
            // If building the input image or starting the task throws, the flag and the frame are
            // released here, since no completion listener would release them.
            this.analyzing = false;
            imageProxy.close();
        }
    }

    /**
     * Decodes the first image plane of {@code imageProxy} with ZXing and passes the
     * text to {@code onResult} when it is a valid SCB code.
     */
    public final void decodeAndDeliver(ImageProxy imageProxy) {
        try {
            ImageProxy.PlaneProxy planeProxy = imageProxy.getPlanes()[0];
            ByteBuffer buffer = planeProxy.getBuffer();
            Intrinsics.checkNotNullExpressionValue(buffer, "getBuffer(...)");
            // The row and pixel strides of plane 0 go to the converter together with the frame
            // size, and the output is read below as a full width-by-height luminance array.
            byte[] luminance = LuminanceConverter.extractLuminance(
                    buffer,
                    imageProxy.getWidth(), imageProxy.getHeight(),
                    planeProxy.getRowStride(), planeProxy.getPixelStride()
            );
            PlanarYUVLuminanceSource luminanceSource = new PlanarYUVLuminanceSource(
                    luminance,
                    imageProxy.getWidth(), imageProxy.getHeight(), 0, 0,
                    imageProxy.getWidth(), imageProxy.getHeight(), false
            );
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(luminanceSource));
            MultiFormatReader reader = (MultiFormatReader) this.readerLazy.getValue();
            // decodeWithState throws when no code is found, which lands in the catch; text that
            // fails ScbCodec.isValid is ignored and leaves lastScanTime unchanged.
            Result result = reader.decodeWithState(bitmap);
            String scanned = result.getText();
            Intrinsics.checkNotNullExpressionValue(scanned, "getText(...)");
            if (ScbCodec.isValid(scanned)) {
                String scannedValue = result.getText();
                Intrinsics.checkNotNullExpressionValue(scannedValue, "getText(...)");
                this.lastScanTime = System.currentTimeMillis();
                this.onResult.invoke(scannedValue);
            }
        } catch (Exception unused) {
            /* No barcode decoded from this frame. */
        } finally {
            ((MultiFormatReader) this.readerLazy.getValue()).reset();
        }
    }

    /**
     * Hands on the first ML Kit barcode that is a valid SCB code; when ML Kit found none, the
     * same frame is tried with ZXing.
     */
    public final void deliverBarcodes(java.util.List barcodes, ImageProxy imageProxy) {
        for (Object item : barcodes) {
            String raw = ((com.google.mlkit.vision.barcode.common.Barcode) item).getRawValue();
            // Null and invalid raw values are skipped and only the first valid barcode is
            // delivered; if none is valid, the frame goes to ZXing even though ML Kit succeeded.
            if (raw != null && ScbCodec.isValid(raw)) {
                this.lastScanTime = System.currentTimeMillis();
                this.onResult.invoke(raw);
                return;
            }
        }
        decodeAndDeliver(imageProxy);
    }
}
