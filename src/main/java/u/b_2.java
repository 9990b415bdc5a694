package u;

/**
 * R8 residue of the camera2 RequestMonitor function that maps every input to null.
 */
public class b_2 {
}
