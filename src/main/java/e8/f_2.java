package e8;

/**
 * R8 residue of ML Kit's MlKitContext-held component (internal).
 */
public class f_2 {
}
