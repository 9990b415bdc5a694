package gb;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Stands for kotlinx.coroutines.flow.StateFlowKt (R8-renamed member).
 */
public final class DependencyRegistry {

    private DependencyRegistry() {
    }

    public static MutableStateFlow a(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
