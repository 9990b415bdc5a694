/*
 * Stateless m7.d_2 reached through INSTANCE; its a method never returns normally.
 */
package app.collect;

public final class ThrowingEncoder9 implements m7.d_2 {

    public static final ThrowingEncoder9 INSTANCE = new ThrowingEncoder9();

    static {
        // Runs once at class load: one s5.p0_2.d call on a new a_2(1), passed to k.
        s5.p0_2.k(s5.p0_2.d(d_2.class, new a_2(1)));
    }

    @Override
    public final void a(Object value, Object context) {
        throw androidx.work.a_2.h(value);
    }

}
