/*
 * An abstract collection whose subclasses must copy their elements into a given array and report
 * how many they wrote.
 */
package app.collect;

import java.util.AbstractCollection;

/** Stands for shaded Guava ImmutableCollection: {@code copyIntoArray} fills target from 0 and returns the count. */
public abstract class AbstractImmutableCollection extends AbstractCollection {
    public abstract int copyIntoArray(Object[] target);
}
