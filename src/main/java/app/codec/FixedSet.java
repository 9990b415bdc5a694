package app.codec;

import java.util.AbstractSet;

/** Stands for a shaded Guava ImmutableSet base: subclasses copy their elements into an array. */
public abstract class FixedSet extends AbstractSet {

    /** Copies the elements into dst from offset on and returns the next free offset. */
    public abstract int copyIntoArray(int offset, Object[] dst);
}
