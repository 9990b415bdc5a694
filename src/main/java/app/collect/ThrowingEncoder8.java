/*
 * Stateless m7.d_2 reached through INSTANCE; its a method never returns normally.
 */
package app.collect;

public final class ThrowingEncoder8 implements m7.d_2 {

    public static final ThrowingEncoder8 INSTANCE = new ThrowingEncoder8();

    static {
        // Runs once at class load: six nested s5.p0_2.d calls starting from a new a_2(1), with h
        // applied using 2 through 6, and the result passed to k.
        s5.p0_2.k(s5.p0_2.d(d_2.class,
                s5.p0_2.h(s5.p0_2.d(d_2.class,
                s5.p0_2.h(s5.p0_2.d(d_2.class,
                s5.p0_2.h(s5.p0_2.d(d_2.class, s5.p0_2.h(s5.p0_2.d(d_2.class, s5.p0_2.h(s5.p0_2.d(d_2.class, new a_2(1)), 2)), 3)), 4)), 5)),
                6)));
    }

    @Override
    public final void a(Object value, Object context) {
        throw androidx.work.a_2.h(value);
    }

}
