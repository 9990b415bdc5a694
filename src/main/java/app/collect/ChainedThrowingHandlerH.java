/*
 * Stateless Handler singleton: handle always throws the result of a_2.h(value) and never touches
 * output.
 */
package app.collect;

import androidx.work.a_2;
import app.codec.ProtoUtil;
import model.descriptor.Handler;

public final class ChainedThrowingHandlerH implements Handler {
    public static final ChainedThrowingHandlerH INSTANCE;

    static {
        INSTANCE = new ChainedThrowingHandlerH();
        // Two ErrorClassKey field maps are nested, the inner holding IntTag(1) and tagged 2, then
        // passed to discardCopy with the result dropped.
        ProtoUtil.discardCopy(ProtoUtil.makeFieldMap(ErrorClassKey.class, ProtoUtil.createTagValue(ProtoUtil.makeFieldMap(ErrorClassKey.class, new IntTag(1)), 2)));
    }

    @Override
    public final void handle(Object value, Object output) {
        throw a_2.h(value);
    }
}
