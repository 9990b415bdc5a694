/*
 * An abstract list whose subclasses expose a backing array and the slice bounds within it. subList
 * returns sa, so slices stay within this type.
 */
package app.collect;

import java.util.AbstractList;

/**
 * Stands for shaded Guava ImmutableList over a shared array: {@code e} is the array, {@code d} the
 * start and {@code c} the end of this list's slice in it.
 */
public abstract class sa extends AbstractList {
    public abstract int c();

    public abstract int d();

    public abstract Object[] e();

    @Override
    public abstract sa subList(int fromIndex, int toIndex);
}
