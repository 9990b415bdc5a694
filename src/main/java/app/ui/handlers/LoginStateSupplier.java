package app.ui.handlers;

import com.gallatro.mobile.ui.LoginFragment;

/**
 * a() returns e(), d() or c() from the fragment's N(), for kind 0, kind 1 and any other kind.
 */
public final class LoginStateSupplier extends ua.k_2 implements ta.a_2 {

    public final int kind;

    public final LoginFragment fragment;

    public LoginStateSupplier(LoginFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return this.fragment.N()
                        .getViewModelStore();
            case 1:
                return this.fragment.N()
                        .getDefaultViewModelCreationExtras();
            default:
                return this.fragment.N()
                        .getDefaultViewModelProviderFactory();
        }
    }
}
