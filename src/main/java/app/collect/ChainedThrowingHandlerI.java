/*
 * Stateless Handler singleton whose handle always throws the result of a_2.h(value) and ignores
 * output; its class setup builds the deepest field-map chain of these handlers.
 */
package app.collect;

import androidx.work.a_2;
import app.codec.ProtoUtil;
import model.descriptor.Handler;

public final class ChainedThrowingHandlerI implements Handler {
    public static final ChainedThrowingHandlerI INSTANCE;

    static {
        INSTANCE = new ChainedThrowingHandlerI();
        // Read from the inside: IntTag(1) goes into a field map, createTagValue wraps it with tag
        // 2, the next map holds that, and so on up to tag 10, giving ten maps and nine tagged
        // wrappers before discardCopy; INSTANCE is assigned first and nothing from the chain is
        // kept.
        ProtoUtil.discardCopy(ProtoUtil.makeFieldMap(ErrorClassKey.class, ProtoUtil.createTagValue(ProtoUtil.makeFieldMap(ErrorClassKey.class, ProtoUtil.createTagValue(ProtoUtil.makeFieldMap(ErrorClassKey.class, ProtoUtil.createTagValue(ProtoUtil.makeFieldMap(ErrorClassKey.class, ProtoUtil.createTagValue(ProtoUtil.makeFieldMap(ErrorClassKey.class, ProtoUtil.createTagValue(ProtoUtil.makeFieldMap(ErrorClassKey.class, ProtoUtil.createTagValue(ProtoUtil.makeFieldMap(ErrorClassKey.class, ProtoUtil.createTagValue(ProtoUtil.makeFieldMap(ErrorClassKey.class, ProtoUtil.createTagValue(ProtoUtil.makeFieldMap(ErrorClassKey.class, ProtoUtil.createTagValue(ProtoUtil.makeFieldMap(ErrorClassKey.class, new IntTag(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
    }

    @Override
    public final void handle(Object value, Object output) {
        throw a_2.h(value);
    }
}
