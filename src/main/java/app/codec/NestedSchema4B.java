/*
 * Creates INSTANCE, then chains three createIntTag calls, each dropping its map and returning the
 * next tag, so 1 becomes 2, then 3, then 4. The tag-4 map goes to discardCopy. The method a always
 * throws.
 */
package app.codec;

public final class NestedSchema4B implements m7.d_2 {
    public static final NestedSchema4B INSTANCE;

    static {
        INSTANCE = new NestedSchema4B();
        ProtoUtil.discardCopy(ProtoUtil.makeTagMap(SessionState.class, ProtoUtil.createIntTag(ProtoUtil.makeTagMap(SessionState.class, ProtoUtil.createIntTag(ProtoUtil.makeTagMap(SessionState.class, ProtoUtil.createIntTag(ProtoUtil.makeTagMap(SessionState.class, new IntTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object value, Object context) {
        throw androidx.work.a_2.h(value);
    }
}
