package gb;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Stands for kotlinx.coroutines.flow.FlowCollector: implementers implement emit as f.
 */
public interface i_2 extends FlowCollector {

    Object f(Object value, Continuation completion);

    @Override
    default Object emit(Object value, Continuation completion) {
        return f(value, completion);
    }
}
