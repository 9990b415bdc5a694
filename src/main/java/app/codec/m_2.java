/*
 * A list view that reads through to delegate for get and size. owner, key and parent are only
 * stored. As an AbstractList without set, add or remove overrides, it rejects every write with
 * UnsupportedOperationException.
 */
package app.codec;

import java.util.AbstractList;
import java.util.List;

/**
 * Stands for a shaded Guava multimap's wrapped-list view: a list over delegate, kept under key in
 * owner, nested in parent (null at the top).
 */
public class m_2 extends AbstractList {
    public final p_2 owner;
    public final Object key;
    public final List delegate;
    public final m_2 parent;

    public m_2(p_2 owner, Object key, List delegate, m_2 parent) {
        this.owner = owner;
        this.key = key;
        this.delegate = delegate;
        this.parent = parent;
    }

    @Override
    public Object get(int index) {
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }
}
