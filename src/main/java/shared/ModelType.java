/*
 * Two model kinds, thick and thin, in that ordinal order.
 */
package shared;

/**
 * R8 residue of ML Kit barcode model-type enum.
 */
public enum ModelType {
    TYPE_THICK,
    TYPE_THIN
}
