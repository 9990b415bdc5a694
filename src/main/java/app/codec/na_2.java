package app.codec;

import kotlin.ResultKt;

/**
 * Stands for {@link kotlin.ResultKt}.
 */
public final class na_2 {
    private na_2() {
    }

    /** createFailure: the failed-result value that wraps the exception. */
    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** throwOnFailure: rethrows the exception of a failed result. */
    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
