/*
 * Handles button presses on dialogs shown from HcfRegistrationFragment, with kind picking the
 * action: kind 0 resets the view model and navigates up, and any other kind ticks the terms
 * checkbox and closes the dialog.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import androidx.navigation.fragment.NavHostFragment;
import app.databinding.HcfRegistrationBinding;

import com.gallatro.mobile.ui.HcfRegistrationFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final HcfRegistrationFragment fragment;

    public DialogClickListener(HcfRegistrationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                HcfRegistrationFragment fragment = this.fragment;
                // The view model is reset before navigateUp, so the form state is cleared before
                // this screen is left.
                fragment.getViewModel()
                        .reset();
                NavHostFragment.findNavController(fragment)
                        .navigateUp();
                return;
            }
            default: {
                HcfRegistrationFragment fragment = this.fragment;
                HcfRegistrationBinding binding = fragment.binding;
                // Throws if the fragment's binding is null, so this must run while the fragment
                // has its view.
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                binding.termsCheckbox.setChecked(true);
                dialog.dismiss();
                return;
            }
        }
    }
}
