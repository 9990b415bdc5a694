/*
 * Wraps a copy of a list plus an index; equality, hashing and text depend on the items alone.
 */
package app.collections;

import java.util.ArrayList;

public final class IndexedList {
    public final int index;

    public final ArrayList items;

    public IndexedList(ArrayList list, int index) {
        this.items = new ArrayList<>(list);
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        // index is ignored here, so lists with equal items but different indexes compare equal and
        // hash alike.
        if (!(obj instanceof IndexedList)) {
            return false;
        }
        IndexedList indexedList = (IndexedList) obj;
        return this.items.equals(indexedList.items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + this.items + " }";
    }
}
