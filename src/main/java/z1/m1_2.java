/*
 * Holds one public, mutable j1_2 implementation in field a.
 */
package z1;

/**
 * R8 residue of core WindowInsetsCompat: its impl field.
 */
public class m1_2 {
    public j1_2 a;
}
