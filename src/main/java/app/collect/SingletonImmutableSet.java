/*
 * Size-one set built from two views of the same element: membership questions go to the map, while
 * iteration and copying into arrays go through the one-element list.
 */
package app.collect;

import java.util.Iterator;

import app.codec.ImmutableMap;

public final class SingletonImmutableSet extends AbstractImmutableCollection {
    public final transient ImmutableMap map;
    public final transient SingletonImmutableList list;

    public SingletonImmutableSet(ImmutableMap immutableMap, SingletonImmutableList singletonImmutableList) {
        this.map = immutableMap;
        this.list = singletonImmutableList;
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        return this.list.copyIntoArray(target);
    }

    @Override
    public final boolean contains(Object obj) {
        // Presence is decided only by map.get returning a non-null value for obj; the list is not
        // consulted.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        // listIterator(0) starts before the single element, so it yields it once.
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        // getClass() throws NullPointerException if map is null; otherwise size is fixed at 1
        // whatever the map holds.
        this.map.getClass();
        return 1;
    }
}
