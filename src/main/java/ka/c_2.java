/*
 * Same pass-through step built on ContinuationImpl, which carries the given context: a failed
 * result is rethrown, and any other result is returned for the base class to hand to the
 * completion.
 */
package ka;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Stands for the kotlin stdlib completion wrapper of createCoroutineUnintercepted for any other
 * context (a ContinuationImpl): resumes the completion with the result.
 */
public final class c_2 extends ContinuationImpl {

    public c_2(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
