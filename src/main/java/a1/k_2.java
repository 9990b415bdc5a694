package a1;

import androidx.collection.SimpleArrayMap;

/**
 * Stands for androidx.collection.SimpleArrayMap.
 */
public class k_2 extends SimpleArrayMap<Object, Object> {
    public k_2(int capacity) {
        super(capacity);
    }
}
