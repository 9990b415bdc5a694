package s;

/**
 * R8 residue of the capture-result listener of CameraX's camera2 LowLightBoostControl.
 */
public class f1_2 {
}
