/*
 * Called by the lazy to get a ViewModelStoreOwner. With kind 18 the target must be a Function0,
 * and its result is cast to ViewModelStoreOwner. Other kinds return the target unchanged. A
 * producer returning another type makes the cast throw at call time.
 */
package app.update;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Owner producer of a fragment's view model lazy (MyRouteFragment). Kind 18 resolves the wrapped producer and
 * returns its owner; any other kind returns the target (the fragment) itself.
 */
public final class OwnerProducer extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public OwnerProducer(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 18:
                return (androidx.lifecycle.ViewModelStoreOwner) ((Function0) this.target).invoke();
            default:
                return this.target;
        }
    }
}
