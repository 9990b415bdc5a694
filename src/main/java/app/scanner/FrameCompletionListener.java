package app.scanner;

import kotlin.jvm.internal.Intrinsics;

import z.h1_2;

/**
 * Listener for an ML Kit detection task: on failure it runs the ZXing fallback
 * on the frame, on completion it clears the analyzing flag and closes the frame.
 */
public final class FrameCompletionListener implements y5.d_2, y5.c_2 {
    /**
     * Both listeners registered for one frame share this analyzer and image.
     */
    public final ScanAnalyzer analyzer;
    public final h1_2 imageProxy;

    public FrameCompletionListener(ScanAnalyzer analyzer, h1_2 imageProxy) {
        this.analyzer = analyzer;
        this.imageProxy = imageProxy;
    }

    @Override
    public void I(Exception e) {
        analyzer.decodeAndDeliver(imageProxy);
    }

    @Override
    public void i(y5.n_2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Clearing the flag lets the next frame through the busy check in ScanAnalyzer.a().
        analyzer.analyzing = false;
        imageProxy.close();
    }
}
