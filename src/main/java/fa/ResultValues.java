/*
 * Lets Java code read the failure out of a boxed kotlin.Result.
 */
package fa;

import kotlin.Result;

/**
 * Stands for {@link kotlin.Result}: static {@link #exceptionOrNull} is Result.exceptionOrNull on a boxed result value.
 */
public final class ResultValues {
    private ResultValues() {
    }

    /** Result.exceptionOrNull: the exception of a failed result, or null for a value. */
    public static Throwable exceptionOrNull(Object result) {
        // A successful Result is held as the raw value, so anything that is not a Result.Failure,
        // null included, yields null.
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
