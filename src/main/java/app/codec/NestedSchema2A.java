/*
 * Shared INSTANCE. Class loading turns a tag-1 map into IntTag(2) through createIntTag and copies
 * that tag-2 map. The method a never returns normally; it throws the result of
 * androidx.work.a_2.h(value).
 */
package app.codec;

public final class NestedSchema2A implements m7.d_2 {
    public static final NestedSchema2A INSTANCE;

    static {
        INSTANCE = new NestedSchema2A();
        ProtoUtil.discardCopy(ProtoUtil.makeTagMap(SessionState.class, ProtoUtil.createIntTag(ProtoUtil.makeTagMap(SessionState.class, new IntTag(1)), 2)));
    }

    @Override
    public final void a(Object value, Object context) {
        throw androidx.work.a_2.h(value);
    }
}
