package app.codec;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

/**
 * Utility for camera manager operations.
 */
public abstract class CameraUtils {

    public static boolean isBackwardCompatible(String cameraId, t.r_2 cameraManager) throws z.y0_2 {
        // Under Robolectric the characteristics query is skipped, and every camera counts as
        // compatible.
        if ("robolectric".equals(Build.FINGERPRINT)) {
            return true;
        }
        try {
            int[] capabilities = (int[]) cameraManager.b(cameraId).a(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
            // A missing capability list yields false rather than an error.
            if (capabilities != null) {
                for (int i : capabilities) {
                    // 0 is REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE
                    if (i == 0) {
                        return true;
                    }
                }
            }
            return false;
        } catch (t.a_2 e) {
            throw new z.y0_2(new z.q_2(e));
        }
    }
}
