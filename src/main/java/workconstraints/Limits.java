/*
 * Uninstantiable holder of one mutable static int, shared by every reader and writer in the
 * process.
 */
package workconstraints;

/**
 * R8 residue of a WorkManager logging tag id.
 */
public final class Limits {
    public static int value;

    private Limits() {
    }
}
