/*
 * a picks a d_2 for a module, reading versions through a c_2.
 */
package n5;

/**
 * R8 residue of play-services DynamiteModule.VersionPolicy (selectModule as a).
 */
public interface e_2 {
    d_2 a(android.content.Context context, String moduleName, c_2 reader);
}
