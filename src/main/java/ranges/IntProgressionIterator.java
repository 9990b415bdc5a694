/*
 * Walks an arithmetic progression from first toward last by step, yielding ints until the final
 * element has been returned.
 */
package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {

    public int next;
    public boolean hasNext;
    public final int step;
    public final int finalElement;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        // Empty when step is positive and first > last, or step is not positive and first < last;
        // for example (5, 1, 1) is empty, next starts at last and nextInt throws
        // NoSuchElementException.
        boolean hasElements = true;
        if (step > 0) {
            if (first > last) {
                hasElements = false;
            }
        } else if (first < last) {
            hasElements = false;
        }
        this.hasNext = hasElements;
        this.next = hasElements ? first : last;
    }

    @Override // kotlin.collections.IntIterator
    public final int nextInt() {
        int value = this.next;
        // Stopping depends on hitting finalElement exactly, so last must lie a whole number of
        // steps from first; for example (1, 7, 3) yields 1, 4, 7.
        if (value == this.finalElement) {
            if (this.hasNext) {
                this.hasNext = false;
                return value;
            }
            throw new NoSuchElementException();
        }
        this.next = this.step + value;
        return value;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasNext;
    }
}
