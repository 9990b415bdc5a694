/*
 * Adds the RandomAccess marker to m_2, passing every constructor argument straight through, with
 * no behavior of its own.
 */
package app.codec;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessList extends m_2 implements RandomAccess {
    public RandomAccessList(p_2 orderedMap, Object obj, List list, m_2 parent) {
        super(orderedMap, obj, list, parent);
    }
}
