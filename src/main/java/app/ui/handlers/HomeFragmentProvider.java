/*
 * On invoke, returns the host activity's ViewModel store, default creation extras or default
 * factory for kinds 0 to 2, or the fragment itself for any other kind. A ViewModel built from the
 * activity values is scoped to the activity rather than the fragment. requireActivity throws if
 * the fragment is not attached.
 */
package app.ui.handlers;

import com.gallatro.mobile.ui.HomeFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeFragmentProvider extends Lambda implements Function0 {
    public final int kind;
    public final HomeFragment fragment;

    public HomeFragmentProvider(HomeFragment target, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return this.fragment;
        }
    }
}
