/*
 * Uninstantiable wrapper that forwards to Play services Preconditions.checkNotNull and returns its
 * result.
 */
package common;

/**
 * Stands for com.google.android.gms.common.internal.Preconditions.checkNotNull.
 */
public final class Checks {
    private Checks() {
    }

    public static Object checkNotNull(Object reference) {
        return com.google.android.gms.common.internal.Preconditions.checkNotNull(reference);
    }
}
