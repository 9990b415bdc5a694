/*
 * A read-only list base whose copyIntoArray writes elements 0 to size-1 by index. target must be
 * at least size() long or it throws ArrayIndexOutOfBoundsException. Slots past size are left
 * untouched.
 */
package app.collect;

import java.util.AbstractList;

/** Stands for shaded Guava ImmutableList: {@code copyIntoArray} fills target from 0 and returns the count. */
public abstract class AbstractImmutableList extends AbstractList {
    public int copyIntoArray(Object[] target) {
        int size = size();
        for (int i = 0; i < size; i++) {
            target[i] = get(i);
        }
        return size;
    }
}
