package gb;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Stands for kotlinx.coroutines.flow.ChannelAsFlow (internal in the library, the flow behind FlowKt.receiveAsFlow).
 */
public final class d_2 implements Flow {

    private final Flow flow;

    public d_2(ReceiveChannel channel) {
        this.flow = FlowKt.receiveAsFlow(channel);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation completion) {
        return flow.collect(collector, completion);
    }
}
