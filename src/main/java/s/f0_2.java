/*
 * A camera capture callback that keeps the list it was given, not a copy, so later changes to that
 * list show through callbacks.
 */
package s;

import android.hardware.camera2.CameraCaptureSession;

import java.util.List;

/**
 * R8 residue of CameraX Camera2CaptureCallbacks.ComboSessionCaptureCallback (package-private there).
 */
public class f0_2 extends CameraCaptureSession.CaptureCallback {
    public final List callbacks;

    public f0_2(List callbacks) {
        this.callbacks = callbacks;
    }
}
