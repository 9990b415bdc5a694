/*
 * One interface that covers both zoom queries (active array size and maximum zoom) and completed
 * capture results.
 */
package session;

/**
 * R8 residue of camera2 zoom-impl and capture-result callbacks as the merged adapter implements them.
 */
public interface SessionCallback {
    android.graphics.Rect getActiveArraySize();

    float getMaxZoom();

    void onCaptureCompleted(android.hardware.camera2.TotalCaptureResult result);
}
