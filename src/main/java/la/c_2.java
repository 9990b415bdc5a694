package la;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Stands for kotlin.coroutines.jvm.internal.ContinuationImpl: subclasses implement invokeSuspend as l.
 */
public abstract class c_2 extends ContinuationImpl {

    public c_2(Continuation completion) {
        super(completion);
    }

    public abstract Object l(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return l(result);
    }
}
