/*
 * Stateless singleton m7.d_2 whose a method throws the result of androidx.work.a_2.h on its first
 * argument and ignores the second.
 */
package app.codec;

public final class ThrowingConsumer0 implements m7.d_2 {
    public static final ThrowingConsumer0 INSTANCE = new ThrowingConsumer0();

    static {
        p0_2.k(p0_2.c(n0_2.class, p0_2.g(p0_2.c(n0_2.class, new j0_2(1)), 2)));
    }

    @Override
    public final void a(Object obj, Object throwable) {
        throw androidx.work.a_2.h(obj);
    }
}
