package app.scanner;

import kotlin.jvm.internal.Intrinsics;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

/**
 * Listener for an ML Kit detection task: on failure it runs the ZXing fallback
 * on the frame, on completion it clears the analyzing flag and closes the frame.
 */
public final class FrameCompletionListener implements OnFailureListener, OnCompleteListener {
    /**
     * Both listeners registered for one frame share this analyzer and image.
     */
    public final ScanAnalyzer analyzer;
    public final ImageProxy imageProxy;

    public FrameCompletionListener(ScanAnalyzer analyzer, ImageProxy imageProxy) {
        this.analyzer = analyzer;
        this.imageProxy = imageProxy;
    }

    @Override
    public void onFailure(Exception e) {
        analyzer.decodeAndDeliver(imageProxy);
    }

    @Override
    public void onComplete(Task it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Clearing the flag lets the next frame through the busy check in ScanAnalyzer.analyze().
        analyzer.analyzing = false;
        imageProxy.close();
    }
}
