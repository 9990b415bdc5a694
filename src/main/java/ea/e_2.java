/*
 * Wraps binding a in Dagger's DoubleCheck on the first get and reuses that wrapper, so the
 * binding's value is built once and every later call returns the same value. a must be set before
 * the first get.
 */
package ea;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Stands for {@link dagger.internal.DoubleCheck}: a provider that builds the value of binding {@link #a}
 * once, handing the work on to the real DoubleCheck.
 */
public final class e_2 implements Provider {
    /** Stands for DoubleCheck's private UNINITIALIZED marker. */
    public static final Object c = new Object();
    /** The binding. */
    public Provider a;
    /** Stands for DoubleCheck's private instance field; kept at {@link #c}. */
    public Object b;
    private Provider delegate;

    @Override
    public synchronized Object get() {
        // get is synchronized, so two threads making the first call cannot create two wrappers;
        // once the wrapper exists, changing a has no effect.
        if (delegate == null) {
            delegate = DoubleCheck.provider(a);
        }
        return delegate.get();
    }
}
