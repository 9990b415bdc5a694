/*
 * Zero-argument producer chosen by kind: 13 returns target as the Fragment, and every other kind
 * treats target as a Function0 and returns its result as a ViewModelStoreOwner.
 */
package producers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The owner producers of a viewModels() delegate: kind 13 gives the fragment itself, kind 14 the
 * store owner that the wrapped producer gives.
 */
public final class OwnerProducer implements Function0 {
    public final int kind;
    public final Object target;

    public OwnerProducer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 13:
                return (Fragment) this.target;
            default:
                // Calls the wrapped producer on every invoke and caches nothing; a target that is
                // not a Function0 fails the cast here.
                return (ViewModelStoreOwner) ((Function0) this.target).invoke();
        }
    }
}
