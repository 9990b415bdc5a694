/*
 * One-element list view over a shared array: size is always 1 and index i reads slot offset + 2*i,
 * so the only valid index 0 reads elements[offset], e.g. offset 4 gives elements[4].
 */
package app.collect;

import app.codec.IndexChecks;

public final class SingletonImmutableList extends AbstractImmutableList {
    public final transient Object[] elements;
    public final transient int length;
    public final transient int offset;

    public SingletonImmutableList(int offset, Object[] elements) {
        this.elements = elements;
        this.offset = offset;
        this.length = 1;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkIndex(i, this.length);
        Object obj = this.elements[(i + i) + this.offset];
        // getClass() throws NullPointerException when the slot is null, so a null element fails
        // here instead of being returned.
        obj.getClass();
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
