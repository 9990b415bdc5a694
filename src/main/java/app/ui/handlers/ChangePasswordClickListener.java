/*
 * Handles taps on the change-password screen. For kind 1 it reads the current, new and
 * confirmation texts from the fragment's binding and clears all three layout errors. It then runs
 * the checks in a fixed order, stops at the first failure, shows that message on the failing
 * field's layout and focuses its input. Only when every check passes does it launch a coroutine in
 * the ProfileViewModel's viewModelScope with the current and new passwords. Each binding access is
 * null-checked, so the fragment's binding must be set while a tap is handled.
 */
package app.ui.handlers;

import android.text.Editable;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gallatro.mobile.ui.ChangePasswordFragment;

import db.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import views.FormBinding;

/**
 * Click handler for ChangePasswordFragment. Kind 1 validates the three password fields and submits
 * them. Any other kind launches a separate view-model call that takes no field input.
 */
public final class ChangePasswordClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; it alone decides which branch of onClick runs.
     */
    public final int kind;
    public final ChangePasswordFragment fragment;

    public ChangePasswordClickListener(ChangePasswordFragment target, int kind) {
        this.kind = kind;
        this.fragment = target;
    }

    public final void onClick(View it) {
        switch (this.kind) {
            case 1:
                ChangePasswordFragment fragment = this.fragment;
                FormBinding codecA = fragment.binding;
                // checkNotNull throws a NullPointerException if the fragment's binding is null, so
                // a tap is only handled while the binding exists.
                Intrinsics.checkNotNull(codecA);
                Editable valueA = codecA.firstInput.getText();
                String current = valueA != null ? valueA.toString() : null;
                // A null Editable is turned into an empty string, so the blank check below treats
                // missing text the same as empty text.
                if (current == null) {
                    current = "";
                }
                FormBinding codecB = fragment.binding;
                Intrinsics.checkNotNull(codecB);
                Editable valueB = ((TextInputEditText) codecB.middleInput).getText();
                String nextRaw = valueB != null ? valueB.toString() : null;
                if (nextRaw == null) {
                    nextRaw = "";
                }
                FormBinding codecC = fragment.binding;
                Intrinsics.checkNotNull(codecC);
                Editable valueC = codecC.lastInput.getText();
                String confirm = valueC != null ? valueC.toString() : null;
                if (confirm == null) {
                    confirm = "";
                }
                FormBinding codecD = fragment.binding;
                Intrinsics.checkNotNull(codecD);
                // All three errors are cleared before any check, so a message left from an earlier
                // tap disappears once that field passes.
                codecD.firstInputLayout.setError(null);
                FormBinding codecE = fragment.binding;
                Intrinsics.checkNotNull(codecE);
                ((TextInputLayout) codecE.middleLayout).setError(null);
                FormBinding codecF = fragment.binding;
                Intrinsics.checkNotNull(codecF);
                codecF.lastInputLayout.setError(null);
                // isBlank is true for empty or whitespace-only text, so "   " is rejected here and
                // the new-password rules are not reached.
                if (StringsKt.isBlank(current)) {
                    FormBinding codecG = fragment.binding;
                    Intrinsics.checkNotNull(codecG);
                    codecG.firstInputLayout.setError("Enter your current password");
                    FormBinding codecH = fragment.binding;
                    Intrinsics.checkNotNull(codecH);
                    codecH.firstInput.requestFocus();
                    return;
                } else if (StringsKt.isBlank(nextRaw)) {
                    FormBinding codecI = fragment.binding;
                    Intrinsics.checkNotNull(codecI);
                    ((TextInputLayout) codecI.middleLayout).setError("Enter a new password");
                    FormBinding codecJ = fragment.binding;
                    Intrinsics.checkNotNull(codecJ);
                    ((TextInputEditText) codecJ.middleInput).requestFocus();
                    return;
                } else if (nextRaw.length() < 8) {
                    FormBinding codecK = fragment.binding;
                    Intrinsics.checkNotNull(codecK);
                    ((TextInputLayout) codecK.middleLayout).setError("Use at least 8 characters");
                    FormBinding codecL = fragment.binding;
                    Intrinsics.checkNotNull(codecL);
                    ((TextInputEditText) codecL.middleInput).requestFocus();
                    return;
                } else if (nextRaw.length() > 128) {
                    FormBinding codecM = fragment.binding;
                    Intrinsics.checkNotNull(codecM);
                    ((TextInputLayout) codecM.middleLayout).setError("Use no more than 128 characters");
                    FormBinding codecN = fragment.binding;
                    Intrinsics.checkNotNull(codecN);
                    ((TextInputEditText) codecN.middleInput).requestFocus();
                    return;
                } else {
                    // The loop scans the whole string without stopping at the first match; the
                    // result is the same either way.
                    boolean hasUpperCase = false;
                    for (int charIndex = 0; charIndex < nextRaw.length(); charIndex++) {
                        if (Character.isUpperCase(nextRaw.charAt(charIndex))) {
                            hasUpperCase = true;
                        }
                    }
                    if (!hasUpperCase) {
                        FormBinding codecO = fragment.binding;
                        Intrinsics.checkNotNull(codecO);
                        ((TextInputLayout) codecO.middleLayout).setError("Add at least one uppercase letter");
                        FormBinding codecP = fragment.binding;
                        Intrinsics.checkNotNull(codecP);
                        ((TextInputEditText) codecP.middleInput).requestFocus();
                        return;
                    }
                    boolean hasLowerCase = false;
                    for (int charIndex = 0; charIndex < nextRaw.length(); charIndex++) {
                        if (Character.isLowerCase(nextRaw.charAt(charIndex))) {
                            hasLowerCase = true;
                        }
                    }
                    if (!hasLowerCase) {
                        FormBinding codecQ = fragment.binding;
                        Intrinsics.checkNotNull(codecQ);
                        ((TextInputLayout) codecQ.middleLayout).setError("Add at least one lowercase letter");
                        FormBinding codecR = fragment.binding;
                        Intrinsics.checkNotNull(codecR);
                        ((TextInputEditText) codecR.middleInput).requestFocus();
                        return;
                    }
                    boolean hasNumber = false;
                    for (int charIndex = 0; charIndex < nextRaw.length(); charIndex++) {
                        if (Character.isDigit(nextRaw.charAt(charIndex))) {
                            hasNumber = true;
                        }
                    }
                    if (!hasNumber) {
                        FormBinding codecS = fragment.binding;
                        Intrinsics.checkNotNull(codecS);
                        ((TextInputLayout) codecS.middleLayout).setError("Add at least one number");
                        FormBinding codecT = fragment.binding;
                        Intrinsics.checkNotNull(codecT);
                        ((TextInputEditText) codecT.middleInput).requestFocus();
                        return;
                    }
                    boolean hasSymbol = false;
                    for (int charIndex = 0; charIndex < nextRaw.length(); charIndex++) {
                        // Only characters in this literal count as symbols, compared
                        // case-sensitively. A space, '~' or '`' does not count, so "Abcdef12~" is
                        // rejected here.
                        if (StringsKt.contains("!@#$%^&*()_+-=[]{};':\"\\|,.<>/?", nextRaw.charAt(charIndex), false)) {
                            hasSymbol = true;
                        }
                    }
                    if (!hasSymbol) {
                        FormBinding codecU = fragment.binding;
                        Intrinsics.checkNotNull(codecU);
                        ((TextInputLayout) codecU.middleLayout).setError("Add at least one symbol, such as @ or #");
                        FormBinding codecV = fragment.binding;
                        Intrinsics.checkNotNull(codecV);
                        ((TextInputEditText) codecV.middleInput).requestFocus();
                        return;
                    } else if (!nextRaw.equals(confirm)) {
                        FormBinding codecW = fragment.binding;
                        Intrinsics.checkNotNull(codecW);
                        codecW.lastInputLayout.setError("Passwords do not match");
                        FormBinding codecX = fragment.binding;
                        Intrinsics.checkNotNull(codecX);
                        codecX.lastInput.requestFocus();
                        return;
                    } else {
                        // The view model comes from the fragment's lazy delegate, so the first
                        // call here creates or fetches it.
                        ProfileViewModel viewModel = (ProfileViewModel) fragment.viewModel$delegate.getValue();
                        // Only the current and new passwords go to the block; the confirmation has
                        // already been checked and is not passed.
                        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, new androidx.room.CoroutineBlockLambda(viewModel, current, nextRaw, null, 6), 3);
                        return;
                    }
                }
            // Every path in case 1 ends in a return, so control reaches this label only for kinds
            // other than 1.
            default:
                ProfileViewModel viewModel2 = (ProfileViewModel) this.fragment.viewModel$delegate.getValue();
                // This block receives only the view model and uses none of the form fields.
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), null, new androidx.work.LaunchBlock(viewModel2, null, 7), 3);
                return;
        }
    }
}
