/*
 * Zero-argument Kotlin lambda whose invoke calls the wrapped producer each time and casts the
 * result to ViewModelStoreOwner, so a non-null result of another type fails there with
 * ClassCastException.
 */
package initializers;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer of the lazy view model owner of HomeFragment's second view model: resolves the
 * wrapped owner producer.
 */
public final class LazyOwnerInitializer extends Lambda implements Function0 {
    public final int kind;
    public final Function0 ownerProducer;

    public LazyOwnerInitializer(int kind, Function0 ownerProducer) {
        // Arity 0 for Kotlin's Lambda base.
        super(0);
        this.kind = kind;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
