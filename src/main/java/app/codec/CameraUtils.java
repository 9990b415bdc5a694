/*
 * Reports whether the camera with the given id lists the backward-compatible request capability.
 * Camera access failures are turned into an InitializationException.
 */
package app.codec;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

/**
 * Utility for camera manager operations.
 */
public abstract class CameraUtils {

    public static boolean isBackwardCompatible(String cameraId, androidx.camera.camera2.internal.compat.CameraManagerCompat cameraManager) throws androidx.camera.core.InitializationException {
        // A build fingerprint of "robolectric" returns true at once, without querying the camera
        // manager.
        if ("robolectric".equals(Build.FINGERPRINT)) {
            return true;
        }
        try {
            int[] capabilities = cameraManager.getCameraCharacteristicsCompat(cameraId).get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
            // A missing capability array is treated like an empty one, so the result is false.
            if (capabilities != null) {
                for (int i : capabilities) {
                    // 0 is REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE
                    if (i == 0) {
                        return true;
                    }
                }
            }
            return false;
        } catch (androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat e) {
            // The access failure is converted by CameraUnavailableExceptionHelper and wrapped, so
            // callers handle InitializationException rather than the compat access exception.
            throw new androidx.camera.core.InitializationException(androidx.camera.camera2.internal.CameraUnavailableExceptionHelper.createFrom(e));
        }
    }
}
