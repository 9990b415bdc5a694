/*
 * Read-only ListIterator over an sa list, moving a cursor between 0 and the list size captured at
 * construction; next reads at the cursor and then advances, previous steps back and then reads,
 * and set and add are rejected.
 */
package app.collect;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import app.codec.vf;

public final class SubListIterator extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2
        implements ListIterator {
    public final int size;
    public int position;
    public final sa list;

    public SubListIterator(sa list, int start) {
        super(4);

        int size = list.size();
        // A start equal to size is allowed and gives an iterator that is already at the end.
        if (start < 0 || start > size) {
            throw new IndexOutOfBoundsException(vf.c(start, size, "index"));
        }

        // The size is fixed here, so hasNext does not see later changes to the list's size.
        this.size = size;
        this.position = start;
        this.list = list;
    }

    public final Object getElement(int index) {
        return list.get(index);
    }

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        } else {
            // Post-increment: e.g. at position 2 this returns element 2 and leaves position at 3,
            // so previousIndex then gives 2.
            return getElement(position++);
        }
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        } else {
            return getElement(--position);
        }
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }

    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

}
