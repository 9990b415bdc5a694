/*
 * Static checks that forward to androidx.core.util.Preconditions but take the message first.
 * checkArgument and checkNonNegative throw IllegalArgumentException and checkState throws
 * IllegalStateException. checkNonNegative returns the value it was given.
 */
package app.collect;

/**
 * Stands for core Preconditions (checkArgument, checkArgumentNonnegative, checkState).
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkArgument(String message, boolean expression) {
        androidx.core.util.Preconditions.checkArgument(expression, message);
    }

    public static int checkNonNegative(int value) {
        return androidx.core.util.Preconditions.checkArgumentNonnegative(value);
    }

    public static void checkState(String message, boolean expression) {
        androidx.core.util.Preconditions.checkState(expression, message);
    }
}
