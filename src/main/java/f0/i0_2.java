/*
 * Mutable holder of a lock object, an insertion-ordered map, a hash set and two further fields;
 * this class never synchronizes on the lock itself.
 */
package f0;

/**
 * R8 residue of CameraX CameraRepository (its lock, cameras and deinit future are private).
 */
public class i0_2 {
    public final Object a = new Object();
    public final java.util.Map b = new java.util.LinkedHashMap();
    public final java.util.Set c = new java.util.HashSet();
    public c1.l_2 d;
    public c1.i_2 e;
}
