/*
 * An arithmetic progression from first to last by step, with all three fixed at construction;
 * isEmpty decides emptiness from the direction of step.
 */
package ranges;

/**
 * Stands for kotlin.ranges.IntProgression (first, last, step) as the decompiled IntRange extends it.
 */
public class IntProgression {

    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean isEmpty() {
        // Example: first 5, last 3, step 1 is empty because 5 > 3, while the same bounds with step
        // -1 are not empty because 5 < 3 is false.
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }
}
