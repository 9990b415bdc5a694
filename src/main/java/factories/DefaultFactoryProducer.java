/*
 * Supplies the ViewModel factory for a lazily created view model. invoke resolves the owner lazy
 * and uses that owner's default factory when it offers one; otherwise it uses the fragment's own
 * default factory.
 */
package factories;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The factory producer of a viewModels() delegate: the lazily resolved owner's default factory,
 * or the fragment's own when the owner has none.
 */
public final class DefaultFactoryProducer implements Function0 {
    public final Fragment fragment;
    public final int kind;
    public final Lazy owner;

    public DefaultFactoryProducer(Fragment fragment, int kind, Lazy owner) {
        this.fragment = fragment;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The cast expects the lazy to yield a ViewModelStoreOwner; any other value makes invoke
        // throw ClassCastException.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelProviderFactory();
        }
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
