/*
 * Abstract lookup: a returns the value stored for a camera characteristics key.
 */
package t;

import android.hardware.camera2.CameraCharacteristics;

/**
 * R8 residue of CameraX camera2 CameraCharacteristicsCompat (get as a).
 */
public abstract class k_2 {
    public abstract Object a(CameraCharacteristics.Key key);
}
