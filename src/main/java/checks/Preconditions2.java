package checks;

/**
 * Stands for androidx.core.util.Preconditions.checkNotNull.
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static Object checkNotNull(Object reference) {
        return androidx.core.util.Preconditions.checkNotNull(reference);
    }
}
