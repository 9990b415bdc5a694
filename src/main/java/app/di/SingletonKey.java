package app.di;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * All instances are equal and share one hash, because both equality and hashing delegate to
 * FalseSupplier.INSTANCE. An instance equals only another SingletonKey.
 */
public final class SingletonKey implements FunctionAdapter {
    @Override
    public final Function getFunctionDelegate() {
        return FalseSupplier.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof SingletonKey) {
            return FalseSupplier.INSTANCE.equals(((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return FalseSupplier.INSTANCE.hashCode();
    }
}
