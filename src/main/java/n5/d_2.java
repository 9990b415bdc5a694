/*
 * Three mutable int fields, a, b and c, all starting at zero.
 */
package n5;

/**
 * R8 residue of play-services DynamiteModule.VersionPolicy.SelectionResult.
 */
public class d_2 {
    public int a;
    public int b;
    public int c;
}
