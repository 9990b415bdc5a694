package app.ui.handlers;

import com.gallatro.mobile.ui.SettingsFragment;

import ta.ZeroArgFunction;
import ua.LambdaBase;

/**
 * kind selects which value of N() is returned: 0 gives e(), 1 gives d(), any other value c(). Each
 * call asks N() again.
 */
public final class SettingsLazyProvider extends LambdaBase implements ZeroArgFunction {

    public final int kind;
    public final SettingsFragment fragment;

    public SettingsLazyProvider(SettingsFragment settingsFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return this.fragment.N().getViewModelStore();
            case 1:
                return this.fragment.N().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.N().getDefaultViewModelProviderFactory();
        }
    }
}
