/*
 * Adds nothing to ProfileFactoryProvider: its constructor passes the fragment, the int kind and
 * the Lazy owner unchanged to the superclass, which does all the work.
 */
package viewmodel;

import androidx.fragment.app.Fragment;

import factory.ProfileFactoryProvider;

import kotlin.Lazy;

/**
 * Factory producer of a fragment's view model lazy (MyRouteFragment), under the name its caller uses; the work is
 * ProfileFactoryProvider's.
 */
public final class FactoryProducer extends ProfileFactoryProvider {
    public FactoryProducer(Fragment fragment, int kind, Lazy owner) {
        super(fragment, kind, owner);
    }
}
