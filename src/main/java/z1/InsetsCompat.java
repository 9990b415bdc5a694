package z1;

/**
 * R8 residue of core WindowInsetsCompat (type only).
 */
public class InsetsCompat {
}
