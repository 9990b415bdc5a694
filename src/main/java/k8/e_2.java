package k8;

/**
 * R8 residue of an ML Kit barcode component type.
 */
public class e_2 {
}
