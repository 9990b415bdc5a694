/*
 * Stateless m7.d_2 reached through INSTANCE; its a method never returns normally.
 */
package app.collect;

public final class ThrowingEncoder11 implements m7.d_2 {

    public static final ThrowingEncoder11 INSTANCE = new ThrowingEncoder11();

    static {
        // Runs once at class load: two nested s5.p0_2.d calls, with h applied using 2.
        s5.p0_2.k(s5.p0_2.d(d_2.class, s5.p0_2.h(s5.p0_2.d(d_2.class, new a_2(1)), 2)));
    }

    @Override
    public final void a(Object value, Object context) {
        throw androidx.work.a_2.h(value);
    }

}
