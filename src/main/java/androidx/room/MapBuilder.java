/*
 * Holds one LinkedHashMap, sized up front for the expected count, so insertion order is kept and
 * early rehashing is avoided.
 */
package androidx.room;

import java.util.Map;

import dagger.internal.DaggerCollections;

/**
 * Stands for {@link dagger.internal.MapBuilder}: its contributions map is the public field {@link #map},
 * presized by the real {@link DaggerCollections}.
 */
public final class MapBuilder {
    public final Map map;

    public MapBuilder(int size) {
        this.map = DaggerCollections.newLinkedHashMapWithExpectedSize(size);
    }
}
