/*
 * Stateless Handler singleton: handle always throws the result of a_2.h(value); output is ignored;
 * class setup passes a single field map tagged 1 to discardCopy.
 */
package app.collect;

import androidx.work.a_2;
import app.codec.ProtoUtil;
import model.descriptor.Handler;

public final class ChainedThrowingHandlerJ implements Handler {
    public static final ChainedThrowingHandlerJ INSTANCE;

    static {
        INSTANCE = new ChainedThrowingHandlerJ();
        ProtoUtil.discardCopy(ProtoUtil.makeFieldMap(ErrorClassKey.class, new IntTag(1)));
    }

    @Override
    public final void handle(Object value, Object output) {
        throw a_2.h(value);
    }
}
