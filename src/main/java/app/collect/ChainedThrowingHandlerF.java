/*
 * Stateless Handler singleton whose handle always throws the result of a_2.h(value) and ignores
 * output.
 */
package app.collect;

import androidx.work.a_2;
import app.codec.ProtoUtil;
import model.descriptor.Handler;

public final class ChainedThrowingHandlerF implements Handler {
    public static final ChainedThrowingHandlerF INSTANCE;

    static {
        INSTANCE = new ChainedThrowingHandlerF();
        // Builds three nested ErrorClassKey field maps, IntTag(1) inside and tags 2 then 3 on the
        // wrappers, and hands them to discardCopy; nothing is stored.
        ProtoUtil.discardCopy(ProtoUtil.makeFieldMap(ErrorClassKey.class, ProtoUtil.createTagValue(ProtoUtil.makeFieldMap(ErrorClassKey.class, ProtoUtil.createTagValue(ProtoUtil.makeFieldMap(ErrorClassKey.class, new IntTag(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object value, Object output) {
        throw a_2.h(value);
    }
}
