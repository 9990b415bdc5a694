package fa;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Stands for kotlin.SynchronizedLazyImpl (internal in the library, the class behind LazyKt.lazy).
 */
public final class i_2 implements Lazy {

    private final Lazy lazy;

    public i_2(Function0 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
