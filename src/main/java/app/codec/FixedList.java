/*
 * Abstract list that adds a bulk copy built on size and get.
 */
package app.codec;

import java.util.AbstractList;

/** Stands for a shaded Guava ImmutableList base. */
public abstract class FixedList extends AbstractList {

    /** Copies the elements into dst from offset on and returns the next free offset. */
    public int copyIntoArray(int offset, Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            // dst needs room for offset plus size elements, or this throws
            // ArrayIndexOutOfBoundsException; offset 2 with size 3 fills slots 2 to 4 and returns
            // 5.
            dst[offset + i] = get(i);
        }
        return offset + size;
    }
}
