/*
 * Chooses the ViewModel factory when the view model is first requested. It resolves the owner
 * lazy, prefers that owner's default factory, and falls back to the fragment's default factory. A
 * null factory returned by the owner also falls through to the fragment.
 */
package factory;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory producer of a fragment's view model lazy (ProfileFragment): the lazily resolved owner's default
 * factory when it has one, else the fragment's own default factory.
 */
public class ProfileFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int kind;
    public final Lazy owner;

    public ProfileFactoryProvider(Fragment fragment, int kind, Lazy owner) {
        // Arity 0 tells Kotlin's Lambda base that invoke takes no arguments.
        super(0);
        this.fragment = fragment;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        // An owner that offers no default factory, such as a plain ViewModelStoreOwner, leaves
        // factoryOwner null and goes straight to the fragment.
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        if (factoryOwner != null) {
            ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
