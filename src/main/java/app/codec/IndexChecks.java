/*
 * Static helper that passes an index and a size to vf.a and returns its result.
 */
package app.codec;

/** Stands for shaded Guava Preconditions.checkElementIndex. */
public final class IndexChecks {
    private IndexChecks() {
    }

    public static int checkIndex(int index, int size) {
        return vf.a(index, size);
    }
}
