package ta;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * Stands for kotlin.jvm.functions.Function3 of a suspend lambda: implementers implement invoke as b.
 */
public interface q_2 extends Function3<Object, Object, Object, Object> {

    Object b(Object first, Object second, Continuation completion);

    @Override
    default Object invoke(Object first, Object second, Object completion) {
        return b(first, second, (Continuation) completion);
    }
}
