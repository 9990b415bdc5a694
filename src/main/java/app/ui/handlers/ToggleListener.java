/*
 * Handles check changes on HcfRegistrationFragment switches: kind 0 and kind 1 each store the new
 * checked value in one field of the view model's mutableFormDraft, and kind 0 also shows or hides
 * the beds input. The target is cast per kind, so it must be the fragment for kinds 0 and 1 and a
 * Chip for any other kind.
 */
package app.ui.handlers;

import android.text.Editable;
import android.view.View;
import android.widget.CompoundButton;

import app.databinding.HcfRegistrationBinding;
import app.pickup.HcfFormState;

import com.google.android.material.chip.Chip;
import com.gallatro.mobile.ui.HcfRegistrationFragment;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;

    /**
     * Typed as Object because kinds need different targets; a target of the wrong type fails with
     * ClassCastException when the listener fires.
     */
    public final Object target;

    public ToggleListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (this.kind) {
            case 0: {
                HcfRegistrationFragment fragment = (HcfRegistrationFragment) this.target;
                kotlinx.coroutines.flow.MutableStateFlow state = fragment.getViewModel().mutableFormDraft;
                Object current;
                HcfFormState updated;
                // Same read, copy and compareAndSet loop as the other draft updates: it retries
                // when another writer changed the draft in between.
                do {
                    current = state.getValue();
                    // Mask 13 (binary 1101) takes the first, third and fourth values from current,
                    // so only the second one becomes checked.
                    updated = HcfFormState.copy$default((HcfFormState) current,
                            false, checked,
                            null, null,
                            13);
                    // The state flow compares against its NULL marker instead of a null value
                    kotlinx.coroutines.internal.Symbol nullMarker = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;
                    if (current == null) {
                        current = nullMarker;
                    }
                } while (!state.compareAndSet(current, updated));
                HcfRegistrationBinding binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                // Unchecking hides the beds layout and empties its input, so no stale count stays
                // behind; checking only shows it.
                binding.bedsLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
                if (!checked) {
                    HcfRegistrationBinding binding2 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                    Editable text = binding2.bedsInput.getText();
                    if (text != null) {
                        text.clear();
                    }
                }
                return;
            }
            case 1: {
                HcfRegistrationFragment fragment = (HcfRegistrationFragment) this.target;
                kotlinx.coroutines.flow.MutableStateFlow state = fragment.getViewModel().mutableFormDraft;
                Object current;
                HcfFormState updated;
                do {
                    current = state.getValue();
                    // Mask 14 (binary 1110) replaces only the first value, with checked.
                    updated = HcfFormState.copy$default((HcfFormState) current,
                            checked,
                            false, null,
                            null, 14);
                    kotlinx.coroutines.internal.Symbol nullMarker = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;
                    if (current == null) {
                        current = nullMarker;
                    }
                } while (!state.compareAndSet(current, updated));
                // Unlike kind 0, this kind refreshes the submit state after storing the value.
                fragment.updateSubmitState();
                return;
            }
            default: {
                Chip chip = (Chip) this.target;
                CompoundButton.OnCheckedChangeListener listener = null; // Chip keeps its listener private and already forwards to it itself
                if (listener != null) {
                    listener.onCheckedChanged(button, checked);
                    return;
                }
                return;
            }
        }
    }
}
