package f0;

/**
 * R8 residue of CameraX CameraInfoInternal (only cast to).
 */
public interface CameraInfoInternal {
}
