package hb;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.internal.FusibleFlow;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

/**
 * Stands for kotlinx.coroutines.flow.internal (R8-merged holder): NullSurrogateKt.NULL and FusibleFlow.fuse with the R8 default mask.
 */
public final class c_2 {

    public static final Symbol b = NullSurrogateKt.NULL;

    private c_2() {
    }

    public static Flow b(FusibleFlow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow,
            int mask) {
        return flow.fuse((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? -3 : capacity,
                (mask & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }
}
