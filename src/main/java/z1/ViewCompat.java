/*
 * Uninstantiable holder of one static raw WeakHashMap, whose weakly held keys do not keep their
 * entries alive.
 */
package z1;

import java.util.WeakHashMap;

/**
 * R8 residue of core ViewCompat (its view-animator map).
 */
public final class ViewCompat {
    public static WeakHashMap animatorMap;

    private ViewCompat() {
    }
}
