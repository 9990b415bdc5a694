package ua;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stands for kotlin.jvm.internal.Intrinsics (R8-renamed members).
 */
public final class j_2 {

    private j_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * Drops the stack frames up to and through the last frame of the named class.
     */
    public static Throwable g(Throwable throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int lastIndex = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(stackTrace, lastIndex + 1, stackTrace.length));
        return throwable;
    }

    public static void h(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
