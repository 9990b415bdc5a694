package app.collect;

import androidx.work.a_2;
import app.codec.ProtoUtil;
import model.descriptor.Handler;

/**
 * Handler whose handle never returns normally; the static block builds five nested field maps
 * keyed by ErrorClassKey, tags one to five.
 */
public final class ThrowingHandlerInstance implements Handler {
    public static final ThrowingHandlerInstance INSTANCE;

    static {
        INSTANCE = new ThrowingHandlerInstance();
        // Innermost map holds IntTag(1); each outer level wraps the previous map under the next
        // tag, five levels deep.
        ProtoUtil.discardCopy(ProtoUtil.makeFieldMap(ErrorClassKey.class, ProtoUtil.createTagValue(ProtoUtil.makeFieldMap(ErrorClassKey.class, ProtoUtil.createTagValue(ProtoUtil.makeFieldMap(ErrorClassKey.class, ProtoUtil.createTagValue(ProtoUtil.makeFieldMap(ErrorClassKey.class, ProtoUtil.createTagValue(ProtoUtil.makeFieldMap(ErrorClassKey.class, new IntTag(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void handle(Object value, Object output) {
        // Throws whatever a_2.h returns, so callers never see this method complete.
        throw a_2.h(value);
    }
}
