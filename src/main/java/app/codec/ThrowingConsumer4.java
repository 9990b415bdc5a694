/*
 * Stateless singleton m7.d_2 whose a method throws the result of androidx.work.a_2.h on its first
 * argument and ignores the second.
 */
package app.codec;

public final class ThrowingConsumer4 implements m7.d_2 {
    public static final ThrowingConsumer4 INSTANCE = new ThrowingConsumer4();

    static {
        // The p0_2 calls run once at class load, nested four levels deep.
        p0_2.k(p0_2.c(n0_2.class, p0_2.g(p0_2.c(n0_2.class, p0_2.g(p0_2.c(n0_2.class, p0_2.g(p0_2.c(n0_2.class, new j0_2(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object obj, Object throwable) {
        throw androidx.work.a_2.h(obj);
    }
}
