package checks;

/**
 * Stands for androidx.core.util.Preconditions.checkState(boolean, String), message first.
 */
public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(String message, boolean expression) {
        androidx.core.util.Preconditions.checkState(expression, message);
    }
}
