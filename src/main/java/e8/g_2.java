package e8;

/**
 * R8 residue of an ML Kit common component type.
 */
public class g_2 {
}
