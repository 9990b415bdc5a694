package gb;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Stands for kotlinx.coroutines.flow.ReadonlyStateFlow (package-private in the library, the class behind
 * FlowKt.asStateFlow): a read-only StateFlow view over the wrapped flow.
 */
public final class w_2 implements StateFlow {

    private final StateFlow flow;

    public w_2(StateFlow flow) {
        this.flow = flow;
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }

    @Override
    public List getReplayCache() {
        return flow.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation completion) {
        return flow.collect(collector, completion);
    }
}
