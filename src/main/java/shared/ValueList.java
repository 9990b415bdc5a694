/*
 * A list view over a delegate: get and size forward to it, so changes to the delegate show through
 * at once, while add, set and remove keep AbstractList's UnsupportedOperationException.
 */
package shared;

/**
 * R8 residue of the shaded multimap's wrapped value list.
 */
public class ValueList extends java.util.AbstractList {
    public final MultiValueMap owner;
    public final Object key;
    public final java.util.List delegate;

    public ValueList(MultiValueMap owner, Object key, java.util.List delegate, Object ancestor) {
        this.owner = owner;
        this.key = key;
        this.delegate = delegate;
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
