package fa;

import kotlin.Result;

/**
 * Stands for {@link kotlin.Result}: static {@link #a} is exceptionOrNull on a boxed result value.
 */
public final class g_2 {
    private g_2() {
    }

    /** Result.exceptionOrNull: the exception of a failed result, or null for a value. */
    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
