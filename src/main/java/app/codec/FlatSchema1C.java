/*
 * A singleton whose a ignores its context and throws what androidx.work.a_2.h returns for the
 * given value.
 */
package app.codec;

public final class FlatSchema1C implements m7.d_2 {
    public static final FlatSchema1C INSTANCE;

    static {
        INSTANCE = new FlatSchema1C();
        ProtoUtil.discardCopy(ProtoUtil.makeTagMap(SessionState.class, new IntTag(1)));
    }

    @Override
    public final void a(Object value, Object context) {
        throw androidx.work.a_2.h(value);
    }
}
