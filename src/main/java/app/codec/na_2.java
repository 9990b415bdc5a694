package app.codec;

import kotlin.ResultKt;

/**
 * Stands for kotlin.ResultKt: {@code a} is createFailure, {@code b} is throwOnFailure.
 */
public final class na_2 {
    private na_2() {
    }

    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
