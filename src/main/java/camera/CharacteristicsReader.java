/*
 * Looks up one camera characteristics value by key and returns it untyped for callers to cast.
 */
package camera;

/**
 * R8 residue of camera2 CameraCharacteristicsCompat (get).
 */
public interface CharacteristicsReader {
    Object get(android.hardware.camera2.CameraCharacteristics.Key key);
}
