/*
 * Holds only the target size of a load, in one public field.
 */
package h4;

/**
 * R8 residue of Coil Options (size).
 */
public class Options {
    public i4.TargetSize size;
}
