/*
 * Builds an ordered map around a new OrderedMapStore and throws IllegalArgumentException unless
 * the store reports itself empty. The store field is transient, so default Java serialization
 * skips it.
 */
package app.codec;

import java.io.Serializable;

public final class EmptyOrderedMap extends AbstractOrderedMap implements Serializable {
    public final transient OrderedMapStore store;

    public EmptyOrderedMap() {
        super(0);
        OrderedMapStore store = new OrderedMapStore();
        if (!store.isEmpty()) {
            throw new IllegalArgumentException();
        }
        this.store = store;
    }
}
