package a7;

/**
 * R8 residue of material's package-private textfield EndIconDelegate (no public counterpart).
 */
public abstract class f_2 {
}
