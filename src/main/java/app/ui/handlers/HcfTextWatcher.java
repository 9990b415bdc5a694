/*
 * Watches one registration field and, after each edit, runs the shared callback and then that
 * field's validator on the fragment. Kinds 0, 1 and 2 map to the first, second and third inputs,
 * and any other kind maps to the code input. For the code input it first upper-cases the text,
 * writes it back only when it changed, and moves the cursor to the end before validating. The
 * second constructor fixes kind 3, which selects the code-input path.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.databinding.HcfRegistrationBinding;

import com.gallatro.mobile.ui.HcfRegistrationFragment;

import java.util.Locale;

public final class HcfTextWatcher implements TextWatcher {
    public final int kind;
    public final HcfRegistrationFragment fragment;
    /**
     * Runs before each field validator, so both the shared check and the field check see the same
     * text.
     */
    public final CachedLocation callback;

    public HcfTextWatcher(CachedLocation callback, HcfRegistrationFragment fragment, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (kind) {
            case 0:
                {
                    callback.invoke();
                    fragment.validateFirstInput();
                    return;
                }
            case 1:
                {
                    callback.invoke();
                    fragment.validateSecondInput();
                    return;
                }
            case 2:
                {
                    callback.invoke();
                    fragment.validateThirdInput();
                    return;
                }
            default:
                {
                    // force the code input to upper case, then validate it
                    String current;
                    String upper;
                    // Locale.US keeps the case mapping independent of the device locale, so "i"
                    // always becomes "I". A null Editable leaves upper null, which the next step
                    // turns into "".
                    if (s != null && (current = s.toString()) != null) {
                        upper = current.toUpperCase(Locale.US);
                    } else {
                        upper = null;
                    }
                    if (upper == null) {
                        upper = "";
                    }
                    boolean equals = upper.equals(s != null ? s.toString() : null);
                    HcfRegistrationFragment fragment = this.fragment;
                    // setText runs only on a real change. If this watcher is on codeInput, the
                    // reentry caused by setText finds "AB1" already upper case and stops there
                    // instead of looping.
                    if (!equals) {
                        HcfRegistrationBinding binding = fragment.binding;
                        binding.codeInput.setText(upper);
                    }
                    HcfRegistrationBinding binding = fragment.binding;
                    EditText input = binding.codeInput;
                    HcfRegistrationBinding binding1 = fragment.binding;
                    CharSequence text = binding1.codeInput.getText();
                    // setText puts the caret at the start, so it is moved to the text length, for
                    // example 3 for "AB1"; a null text gives position 0.
                    input.setSelection(text != null ? text.length() : 0);
                    callback.invoke();
                    fragment.validateCodeInput();
                    return;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Kind 3 falls into the default branch, the upper-casing code-input path.
     */
    public HcfTextWatcher(HcfRegistrationFragment fragment, CachedLocation callback) {
        this.kind = 3;
        this.fragment = fragment;
        this.callback = callback;
    }
}
