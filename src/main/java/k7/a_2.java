package k7;

/**
 * R8 residue of a camera2-internal holder (no members read).
 */
public class a_2 {
}
