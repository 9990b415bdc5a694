/*
 * Holds a continuation already wrapped by the Kotlin intrinsics' intercepted, which is obtained
 * once at creation. resume passes its argument to that wrapper's resumeWith, so the resumption
 * goes through the context's interceptor rather than straight to the original continuation.
 */
package shared;

/**
 * Stands for kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted, with resume as resumeWith.
 */
public final class ContinuationUtils {
    private final kotlin.coroutines.Continuation continuation;

    private ContinuationUtils(kotlin.coroutines.Continuation continuation) {
        this.continuation = continuation;
    }

    public static ContinuationUtils intercepted(kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        return new ContinuationUtils(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation));
    }

    public void resume(Object result) {
        continuation.resumeWith(result);
    }
}
