/*
 * Set view that reports a size of one, answers membership from the backing map, and iterates and
 * copies through the backing list.
 */
package app.codec;

import java.util.Iterator;

public final class SingletonSetView extends FixedSet {

    public final transient FixedMap map;
    public final transient FixedList list;

    public SingletonSetView(FixedMap backingMap, FixedList backingList) {
        map = backingMap;
        list = backingList;
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        return list.copyIntoArray(i, objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        // An object counts as a member only when the map returns a non-null value for it.
        return map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return 1;
    }
}
