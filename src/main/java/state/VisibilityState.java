/*
 * Turns a stored state number into a zero-based index by subtracting one: stored 1 gives 0 and
 * stored 4 gives 3, while a stored 0 gives -1.
 */
package state;

/**
 * Stands for androidx.fragment.app.SpecialEffectsController.Operation.State (REMOVED, VISIBLE,
 * GONE, INVISIBLE), unboxed by R8 to ordinal + 1.
 */
public final class VisibilityState {
    private VisibilityState() {
    }

    /** The enum ordinal of an unboxed state value. */
    public static int toIndex(int state) {
        return state - 1;
    }
}
