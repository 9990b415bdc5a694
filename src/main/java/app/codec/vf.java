/*
 * Index checks that throw IndexOutOfBoundsException with the offending values in the message. a
 * allows 0 to size-1 and returns the index, so a(2, 3) gives 2 and a(3, 3) throws. b lets end
 * equal size, so b(0, 5, 5) passes.
 */
package app.codec;

/** Stands for shaded Guava Preconditions: a = checkElementIndex, b = checkPositionIndexes, c = the bad-index message. */
public final class vf {
    private vf() {
    }

    public static int a(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    public static void b(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range [" + start + ", " + end + ") must lie in [0, " + size + "]");
        }
    }

    public static String c(int index, int size, String desc) {
        return desc + " (" + index + ") must be in [0, " + size + "]";
    }
}
