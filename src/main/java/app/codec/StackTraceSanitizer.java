/*
 * Cuts a throwable's stack trace down to the frames after the last one whose class is
 * classNameToDrop, then changes and returns that same throwable.
 */
package app.codec;

/**
 * Stands for kotlin.jvm.internal.Intrinsics.sanitizeStackTrace, which is package-private there.
 */
public final class StackTraceSanitizer {

    private StackTraceSanitizer() {
    }

    public static Throwable sanitizeStackTrace(Throwable throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        // With frames A, X, B, X, C and X dropped, lastIndex ends at 3 and only C remains; with no
        // match it stays -1 and the whole trace is kept.
        int lastIndex = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(stackTrace, lastIndex + 1, stackTrace.length));
        return throwable;
    }
}
