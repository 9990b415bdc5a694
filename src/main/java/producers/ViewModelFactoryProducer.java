/*
 * Adds nothing to ProfileFactoryProvider: the constructor hands the fragment, kind and owner lazy
 * straight to it, so all behavior lives there.
 */
package producers;

import androidx.fragment.app.Fragment;

import factory.ProfileFactoryProvider;

import kotlin.Lazy;

/**
 * Factory producer of a fragment's view model lazy (HomeFragment), under the name its caller uses; the work is
 * ProfileFactoryProvider's.
 */
public final class ViewModelFactoryProducer extends ProfileFactoryProvider {
    public ViewModelFactoryProducer(Fragment fragment, int kind, Lazy owner) {
        super(fragment, kind, owner);
    }
}
