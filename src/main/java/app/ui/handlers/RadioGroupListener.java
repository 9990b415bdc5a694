/*
 * Reacts to the two radio groups of HcfRegistrationFragment: kind 0 records owned or rented
 * premises, and other kinds record the collection service. Each writes its choice into the view
 * model's mutableFormDraft with a retrying compareAndSet and then calls the fragment's
 * updateSubmitState.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.RadioGroup;

import app.databinding.HcfRegistrationBinding;
import app.pickup.HcfFormState;
import app.pickup.HcfViewModel;
import app.pickup.UploadIdle;

import com.gallatro.mobile.R;
import com.gallatro.mobile.ui.HcfRegistrationFragment;

public final class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {

    public final int kind;

    public final HcfRegistrationFragment fragment;

    public RadioGroupListener(HcfRegistrationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.kind) {
            case 0: {
                // Any checked id other than rbRented, including no selection, counts as OWNED.
                boolean rented = checkedId == R.id.rbRented;
                HcfRegistrationFragment fragment = this.fragment;
                HcfRegistrationBinding binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                binding.rentAgreementLayout.setVisibility(rented ? View.VISIBLE : View.GONE);
                HcfViewModel viewModel = fragment.getViewModel();
                String ownership = rented ? "RENTED" : "OWNED";
                androidx.lifecycle.SavedStateHandle savedStateHandle = viewModel.savedStateHandle;
                kotlinx.coroutines.flow.MutableStateFlow state = viewModel.mutableFormDraft;
                Object current;
                HcfFormState updated;
                // Reads, copies and retries until compareAndSet succeeds, so a change made by
                // another writer between the read and the write is not lost.
                do {
                    current = state.getValue();
                    // Mask 11 (binary 1011) takes the first, second and fourth values from
                    // current, so only ownership is replaced.
                    updated = HcfFormState.copy$default((HcfFormState) current, false, false, ownership,
                            null, 11);
                    // The state flow compares against its NULL marker instead of a null value
                    kotlinx.coroutines.internal.Symbol nullMarker = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;
                    if (current == null) {
                        current = nullMarker;
                    }
                } while (!state.compareAndSet(current, updated));
                // Switching to OWNED discards any rent agreement: the upload state goes back to
                // UploadIdle and the saved URL and name keys are set to null.
                if (ownership.equals("OWNED")) {
                    kotlinx.coroutines.flow.MutableStateFlow docState = viewModel.mutableLocation;
                    docState.setValue(UploadIdle.INSTANCE);
                    savedStateHandle.set("rent_agreement_url", null);
                    savedStateHandle.set("rent_agreement_name", null);
                }
                fragment.updateSubmitState();
                return;
            }
            default: {
                // Unknown ids yield null, which leaves the draft unchanged but still refreshes the
                // submit state.
                String serviceType = checkedId == R.id.rbDailyService ? "DAILY"
                        : checkedId == R.id.rbAlternateService ? "ALTERNATE_DAYS" : null;
                HcfRegistrationFragment fragment = this.fragment;
                if (serviceType != null) {
                    kotlinx.coroutines.flow.MutableStateFlow stateFlow = fragment.getViewModel().mutableFormDraft;
                    Object current;
                    HcfFormState updated;
                    do {
                        current = stateFlow.getValue();
                        // Mask 7 (binary 0111) keeps the first three values from current, so only
                        // the service frequency changes.
                        updated = HcfFormState.copy$default((HcfFormState) current, false, false, null, serviceType, 7);
                        kotlinx.coroutines.internal.Symbol nullMarker = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;
                        if (current == null) {
                            current = nullMarker;
                        }
                    } while (!stateFlow.compareAndSet(current, updated));
                }
                fragment.updateSubmitState();
                return;
            }
        }
    }
}
