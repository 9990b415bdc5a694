package hb;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.internal.FusibleFlow;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

/**
 * Stands for kotlinx.coroutines.flow.internal (R8-merged holder): NullSurrogateKt.NULL and FusibleFlow.fuse.
 */
public final class c_2 {

    public static final Symbol b = NullSurrogateKt.NULL;

    private c_2() {
    }

    public static Flow b(FusibleFlow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow,
            int mask) {
        return FusibleFlow.DefaultImpls.fuse$default(flow, context, capacity, onBufferOverflow, mask, null);
    }
}
