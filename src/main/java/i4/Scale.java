/*
 * Two-valued scale mode: FILL or FIT, with no extra members.
 */
package i4;

/**
 * R8 residue of Coil Scale.
 */
public enum Scale {
    FILL, FIT
}
