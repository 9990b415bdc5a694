package bb;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * Stands for kotlin.sequences.FilteringSequence$iterator$1: iterates the given sequence.
 */
public final class e_2 implements Iterator {

    private final Iterator iterator;

    public e_2(Sequence sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
