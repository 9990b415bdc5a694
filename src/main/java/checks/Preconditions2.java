/*
 * A static null check that delegates to Play services Preconditions and returns the value, so the
 * call can sit inline in an assignment.
 */
package checks;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Stands for play-services Preconditions.checkNotNull.
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
