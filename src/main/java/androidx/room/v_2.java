package androidx.room;

import java.util.Map;

import dagger.internal.DaggerCollections;

/**
 * Stands for {@link dagger.internal.MapBuilder}: its contributions map is the public field {@link #a},
 * presized by the real {@link DaggerCollections}.
 */
public final class v_2 {
    public final Map a;

    public v_2(int size) {
        this.a = DaggerCollections.newLinkedHashMapWithExpectedSize(size);
    }
}
