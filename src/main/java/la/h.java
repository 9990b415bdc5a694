package la;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stands for kotlin.coroutines.jvm.internal.SuspendLambda: subclasses implement invokeSuspend as l and
 * create(value, completion) as j(completion, value).
 */
public abstract class h extends SuspendLambda {

    public h(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Object l(Object result);

    public Continuation j(Continuation completion, Object value) {
        return super.create(value, completion);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return l(result);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return j(completion, value);
    }
}
