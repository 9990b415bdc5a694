package gb;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Stands for kotlinx.coroutines.flow.FlowKt and StateFlowKt (R8-renamed members).
 */
public final class c0_2 {

    private c0_2() {
    }

    public static MutableStateFlow a(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static Flow d(Flow flow) {
        return FlowKt.distinctUntilChanged(flow);
    }

    public static w_2 i(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return new w_2(FlowKt.stateIn(flow, scope, started, initialValue));
    }
}
