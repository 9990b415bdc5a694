/*
 * Closed int range from first to last, printed as first..last, with emptiness, equality and
 * hashing based on the bounds alone.
 */
package ranges;

public final class IntRange extends IntProgression {

    /**
     * Canonical empty range, since first 1 is above last 0.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    @Override // ranges.IntProgression
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // All empty ranges equal each other whatever their bounds; non-empty ones compare
            // first and last only, ignoring step.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                IntProgression intProgression = (IntProgression) obj;
                if (this.first != intProgression.first || this.last != intProgression.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override // ranges.IntProgression
    public final int hashCode() {
        // Every empty range hashes to -1, matching equals.
        if (isEmpty()) {
            return -1;
        }
        // For example 2..5 hashes to 2 * 31 + 5 = 67.
        return (this.first * 31) + this.last;
    }

    @Override // ranges.IntProgression
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override // ranges.IntProgression
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
