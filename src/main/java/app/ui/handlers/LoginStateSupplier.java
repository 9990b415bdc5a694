package app.ui.handlers;

import com.gallatro.mobile.ui.LoginFragment;

/**
 * invoke() returns the view model store, the default creation extras or the default view model factory
 * of the fragment's activity, for kind 0, kind 1 and any other kind.
 */
public final class LoginStateSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final LoginFragment fragment;

    public LoginStateSupplier(LoginFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity()
                        .getViewModelStore();
            case 1:
                return this.fragment.requireActivity()
                        .getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity()
                        .getDefaultViewModelProviderFactory();
        }
    }
}
