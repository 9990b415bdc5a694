/*
 * A zero-argument Kotlin function object bound to the registration fragment: with kind 0, invoking
 * it runs the fragment's form validation and returns Unit. With any other kind it only returns the
 * fragment and calls nothing.
 */
package app.ui.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.gallatro.mobile.ui.HcfRegistrationFragment;

// ── Validation helpers ────────────────────────────────────────────────────
public final class CachedLocation extends Lambda implements Function0 {
    public final int kind;
    public final HcfRegistrationFragment fragment;

    public CachedLocation(HcfRegistrationFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                fragment.validateForm();
                return Unit.INSTANCE;
            default:
                return fragment;
        }
    }
}
