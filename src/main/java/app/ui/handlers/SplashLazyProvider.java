package app.ui.handlers;

import com.gallatro.mobile.ui.SplashFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * kind selects which value of the fragment's activity is returned: 0 gives its view model store, 1 its
 * default creation extras, any other value its default view model factory. Each call asks for the
 * activity again.
 */
public final class SplashLazyProvider extends Lambda implements Function0 {

    public final int kind;
    public final SplashFragment fragment;

    public SplashLazyProvider(SplashFragment splashFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = splashFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
