/*
 * On invoke, returns the host activity's ViewModel store, default creation extras or default
 * factory for kinds 0 to 2, or the fragment's arguments bundle for any other kind. requireActivity
 * throws if the fragment is not attached.
 */
package app.ui.handlers;

import android.os.Bundle;

import com.gallatro.mobile.ui.ScanWeighFragment;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanWeighFragmentProvider extends Lambda implements Function0 {
    public final int kind;
    public final ScanWeighFragment fragment;

    public ScanWeighFragmentProvider(ScanWeighFragment target, int kind) {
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
                Fragment fragment = this.fragment;
                Bundle bundle = fragment.getArguments();
                // A fragment created without arguments makes this throw IllegalStateException,
                // with the fragment's toString in the message, instead of returning null.
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
        }
    }
}
