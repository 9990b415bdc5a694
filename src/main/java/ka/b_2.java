/*
 * Continuation step that rethrows a failed result and otherwise returns the value unchanged;
 * RestrictedContinuationImpl then passes that value on to the completion given at construction.
 */
package ka;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

/**
 * Stands for the kotlin stdlib completion wrapper of createCoroutineUnintercepted for an
 * EmptyCoroutineContext (a RestrictedContinuationImpl): resumes the completion with the result.
 */
public final class b_2 extends RestrictedContinuationImpl {

    public b_2(Continuation completion) {
        super(completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
