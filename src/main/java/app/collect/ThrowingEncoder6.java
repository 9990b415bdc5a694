/*
 * Stateless m7.d_2 reached through INSTANCE; its a method never returns normally.
 */
package app.collect;

public final class ThrowingEncoder6 implements m7.d_2 {

    public static final ThrowingEncoder6 INSTANCE = new ThrowingEncoder6();

    static {
        // Runs once at class load: three nested s5.p0_2.d calls, with h applied using 2 and 3.
        s5.p0_2.k(s5.p0_2.d(d_2.class, s5.p0_2.h(s5.p0_2.d(d_2.class, s5.p0_2.h(s5.p0_2.d(d_2.class, new a_2(1)), 2)), 3)));
    }

    @Override
    public final void a(Object value, Object context) {
        throw androidx.work.a_2.h(value);
    }

}
