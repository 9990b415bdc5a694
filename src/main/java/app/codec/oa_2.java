package app.codec;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * Stands for kotlinx.coroutines.channels.ChannelKt.
 */
public final class oa_2 {
    private oa_2() {
    }

    /**
     * Channel(capacity, onBufferOverflow, onUndeliveredElement = null); bit 2 of the mask, or a null
     * overflow, asks for the default overflow (SUSPEND).
     */
    public static Channel a(int capacity, BufferOverflow onBufferOverflow, int mask) {
        if ((mask & 2) != 0 || onBufferOverflow == null) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        return ChannelKt.Channel(capacity, onBufferOverflow, null);
    }
}
