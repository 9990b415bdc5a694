/*
 * Clears validation feedback as the user types. Kinds 0 to 2 serve the three change-password
 * inputs and act only in afterTextChanged; any other kind serves the login form and acts only in
 * onTextChanged. The target is cast to the fragment type the kind implies without a check, so
 * passing the wrong fragment throws ClassCastException on the first keystroke.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.gallatro.mobile.ui.ChangePasswordFragment;
import com.gallatro.mobile.ui.LoginFragment;

import app.pickup.ConstantKeys;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import views.FormBinding;

/**
 * A generic TextWatcher that handles form input validation clearing
 * for ChangePasswordFragment and LoginFragment.
 */
public final class FormTextWatcher implements TextWatcher {
    /**
     * Besides choosing the callback branch, the kind also decides which fragment class target is
     * cast to.
     */
    public final int kind;
    public final Fragment target;

    public FormTextWatcher(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The change-password kinds do nothing here; their work happens in afterTextChanged.
        switch (kind) {
            case 0:
            case 1:
            case 2:
                break;
            default: // LoginFragment
                LoginFragment fragD = (LoginFragment) target;
                FormBinding binding = fragD.binding;
                Intrinsics.checkNotNull(binding);
                // Both login errors are cleared and middleLayout is hidden on every change, so old
                // feedback disappears as soon as either field is edited.
                binding.firstInputLayout.setError(null);
                FormBinding binding2 = fragD.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.lastInputLayout.setError(null);
                FormBinding binding3 = fragD.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.middleLayout.setVisibility(View.GONE);
                FormBinding binding4 = fragD.binding;
                Intrinsics.checkNotNull(binding4);
                // Only the focused field is reported, so each change sends at most one key; the
                // focus is checked for both inputs separately.
                if (binding4.firstInput.hasFocus()) {
                    fragD.getViewModel().onError(ConstantKeys.FIRST_INPUT_EDITED);
                }
                FormBinding binding5 = fragD.binding;
                Intrinsics.checkNotNull(binding5);
                if (binding5.lastInput.hasFocus()) {
                    fragD.getViewModel().onError(ConstantKeys.LAST_INPUT_EDITED);
                }
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 0: // ChangePasswordFragment: currentPassword
                // Each change-password kind clears only its own field's error, then calls the
                // fragment's static hideErrorText.
                ChangePasswordFragment fragA = (ChangePasswordFragment) target;
                FormBinding codecA = fragA.binding;
                Intrinsics.checkNotNull(codecA);
                codecA.firstInputLayout.setError(null);
                ChangePasswordFragment.hideErrorText(fragA);
                break;
            case 1: // ChangePasswordFragment: newPassword
                ChangePasswordFragment fragB = (ChangePasswordFragment) target;
                FormBinding codecB = fragB.binding;
                Intrinsics.checkNotNull(codecB);
                ((TextInputLayout) codecB.middleLayout).setError(null);
                ChangePasswordFragment.hideErrorText(fragB);
                break;
            case 2: // ChangePasswordFragment: confirmPassword
                ChangePasswordFragment fragC = (ChangePasswordFragment) target;
                FormBinding codecC = fragC.binding;
                Intrinsics.checkNotNull(codecC);
                codecC.lastInputLayout.setError(null);
                ChangePasswordFragment.hideErrorText(fragC);
                break;
            // Login kinds have already acted in onTextChanged, so nothing is left to do after the
            // text changes.
            default:
                break;
        }
    }
}
