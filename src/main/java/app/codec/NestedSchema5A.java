/*
 * Static setup nests five maps: createIntTag turns the tag-1 map into IntTag(2), then IntTag(3),
 * IntTag(4) and IntTag(5). discardCopy copies the final SessionState.class-to-IntTag(5) map. The
 * method a never returns normally; it throws the result of androidx.work.a_2.h(value).
 */
package app.codec;

public final class NestedSchema5A implements m7.d_2 {
    public static final NestedSchema5A INSTANCE;

    static {
        INSTANCE = new NestedSchema5A();
        ProtoUtil.discardCopy(ProtoUtil.makeTagMap(SessionState.class, ProtoUtil.createIntTag(ProtoUtil.makeTagMap(SessionState.class, ProtoUtil.createIntTag(ProtoUtil.makeTagMap(SessionState.class, ProtoUtil.createIntTag(ProtoUtil.makeTagMap(SessionState.class, ProtoUtil.createIntTag(ProtoUtil.makeTagMap(SessionState.class, new IntTag(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void a(Object value, Object context) {
        throw androidx.work.a_2.h(value);
    }
}
