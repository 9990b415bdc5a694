/*
 * Window of length elements of a parent sa, starting at offset; get and subList check their
 * indices against length and shift them by offset before delegating, and e returns the parent's
 * array.
 */
package app.collect;

import app.codec.vf;

public final class SubListView extends sa {
    public final sa parent;
    public final transient int offset;
    public final transient int length;

    public SubListView(sa parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int c() {
        // Sum of the parent's d value, offset and length: e.g. 3, 2 and 4 give 9; d is the same
        // sum without length.
        return parent.d() + offset + length;
    }

    @Override
    public final int d() {
        return parent.d() + offset;
    }

    @Override
    public final Object[] e() {
        return parent.e();
    }

    @Override
    public final sa subList(int fromIndex, int toIndex) {
        vf.b(fromIndex, toIndex, length);
        int adjustedFrom = fromIndex + offset;
        int adjustedTo = toIndex + offset;
        return parent.subList(adjustedFrom, adjustedTo);
    }

    @Override
    public final Object get(int index) {
        vf.a(index, length);
        int actualIndex = index + offset;
        return parent.get(actualIndex);
    }

    @Override
    public final int size() {
        return length;
    }

}
