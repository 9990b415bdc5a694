/*
 * Helpers for driving Kotlin coroutine continuations by hand. intercepted wraps a continuation so
 * it resumes through the dispatcher in its context, reusing an existing intercepted form when
 * there is one. startCoroutineUnintercepted calls a two-argument function with a receiver and a
 * completion wrapper, picking the wrapper by whether the caller's context is empty. The two
 * methods share no state.
 */
package app.codec;

import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class Continuations {
    public static final Continuation intercepted(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        // Only a ContinuationImpl is examined; any other continuation is returned unchanged.
        ContinuationImpl continuationImpl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (continuationImpl != null) {
            // If the continuation already yields an intercepted form, that form is returned.
            Continuation continuation2 = continuationImpl.intercepted();
            if (continuation2 != null) {
                continuation = continuation2;
            } else {
                // Otherwise looks up the interceptor in the context; with none, the original
                // continuation is returned as is.
                kotlin.coroutines.ContinuationInterceptor interceptor = continuationImpl.getContext().get(kotlin.coroutines.ContinuationInterceptor.Key);
                if (interceptor != null) {
                    // The interceptor is cast to CoroutineDispatcher, so an interceptor of any
                    // other type fails here with ClassCastException.
                    continuation = new DispatchedContinuation((kotlinx.coroutines.CoroutineDispatcher) interceptor, continuationImpl);
                }
            }
        }
        return continuation;
    }

    public static final Object startCoroutineUnintercepted(Function2 function, Object receiver, Continuation continuation) {
        Intrinsics.checkNotNullParameter(function, "<this>");
        CoroutineContext context = continuation.getContext();
        kotlin.coroutines.jvm.internal.BaseContinuationImpl completion;
        // An empty context selects the ka.b_2 wrapper; any other context selects ka.c_2, which
        // also receives that context.
        if (context == EmptyCoroutineContext.INSTANCE) {
            completion = new ka.b_2(continuation);
            if (continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
                throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
            }
        } else {
            completion = new ka.c_2(continuation, context);
        }
        // Confirms the function takes two arguments, then invokes it with the receiver and the
        // wrapper as completion and returns its result unchanged.
        kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 2);
        return function.invoke(receiver, completion);
    }
}
