package gb;

import kotlin.coroutines.Continuation;

/**
 * Stands for kotlinx.coroutines.flow.FlowCollector: implementers implement emit as f.
 */
public interface FlowCollector extends kotlinx.coroutines.flow.FlowCollector {

    Object f(Object value, Continuation completion);

    @Override
    default Object emit(Object value, Continuation completion) {
        return f(value, completion);
    }
}
