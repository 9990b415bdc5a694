/*
 * Holds typed references to the facility registration form's views, filled once by bind from an
 * inflated layout. bind looks up each id with requireView, which searches the root and all its
 * descendants. The constructor keeps the results in public final fields, so the handlers read them
 * without further lookups. Because requireView is generic, each result is cast to its parameter's
 * type. An id that exists on a view of another type therefore fails with ClassCastException, not
 * NullPointerException.
 */
package app.databinding;

import static app.codec.ViewBindingUtils.requireView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gallatro.mobile.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of fragment_hcf_registration that the facility registration handlers read. The premises
 * and service radio groups hold rbRented, rbDailyService and rbAlternateService.
 */
public final class HcfRegistrationBinding {
    /**
     * The inflated layout root, cast to ViewGroup in bind. Every field below is one of its
     * descendants, or the root itself if the id matches it.
     */
    public final ViewGroup root;
    public final TextInputEditText hcfNameInput;
    public final TextInputEditText addressInput;
    public final TextInputEditText pincodeInput;
    public final TextInputEditText stateInput;
    public final TextInputEditText doctorNameInput;
    public final TextInputEditText contactPhoneInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText websiteInput;
    public final TextInputEditText claimedHcfIdInput;
    public final TextInputEditText gstNumberInput;
    public final TextInputEditText medicalRegistrationInput;
    public final TextInputEditText bedsInput;
    public final TextInputEditText codeInput;
    public final TextInputEditText capacityInput;
    /**
     * bedsLayout and rentAgreementLayout are typed as plain View, so any view type carrying those
     * ids binds. The handlers can only toggle these, not read input from them.
     */
    public final View bedsLayout;
    public final View rentAgreementLayout;
    public final TextView facilityTypeLabel;
    public final CheckBox termsCheckbox;

    /**
     * Takes views that were already found, and nothing here checks them. Callers other than bind
     * must pass non-null views of the declared types.
     */
    public HcfRegistrationBinding(ViewGroup root, TextInputEditText hcfNameInput, TextInputEditText addressInput,
            TextInputEditText pincodeInput, TextInputEditText stateInput, TextInputEditText doctorNameInput,
            TextInputEditText contactPhoneInput, TextInputEditText emailInput, TextInputEditText websiteInput,
            TextInputEditText claimedHcfIdInput, TextInputEditText gstNumberInput,
            TextInputEditText medicalRegistrationInput, TextInputEditText bedsInput, TextInputEditText codeInput,
            TextInputEditText capacityInput, View bedsLayout, View rentAgreementLayout, TextView facilityTypeLabel,
            CheckBox termsCheckbox) {
        this.root = root;
        this.hcfNameInput = hcfNameInput;
        this.addressInput = addressInput;
        this.pincodeInput = pincodeInput;
        this.stateInput = stateInput;
        this.doctorNameInput = doctorNameInput;
        this.contactPhoneInput = contactPhoneInput;
        this.emailInput = emailInput;
        this.websiteInput = websiteInput;
        this.claimedHcfIdInput = claimedHcfIdInput;
        this.gstNumberInput = gstNumberInput;
        this.medicalRegistrationInput = medicalRegistrationInput;
        this.bedsInput = bedsInput;
        this.codeInput = codeInput;
        this.capacityInput = capacityInput;
        this.bedsLayout = bedsLayout;
        this.rentAgreementLayout = rentAgreementLayout;
        this.facilityTypeLabel = facilityTypeLabel;
        this.termsCheckbox = termsCheckbox;
    }

    /** Binds an inflated fragment_hcf_registration; throws on the first missing view. */
    public static HcfRegistrationBinding bind(View view) {
        // The arguments are evaluated left to right. The root cast runs first, so a root that is
        // not a ViewGroup throws ClassCastException before any lookup. After that, the first
        // missing id in this order is the one the NullPointerException names.
        return new HcfRegistrationBinding((ViewGroup) view,
                requireView(view, R.id.hcfNameInput), requireView(view, R.id.addressInput),
                requireView(view, R.id.pincodeInput), requireView(view, R.id.stateInput),
                requireView(view, R.id.doctorNameInput), requireView(view, R.id.contactPhoneInput),
                requireView(view, R.id.emailInput), requireView(view, R.id.websiteInput),
                requireView(view, R.id.claimedHcfIdInput), requireView(view, R.id.gstNumberInput),
                requireView(view, R.id.medicalRegistrationInput), requireView(view, R.id.bedsInput),
                requireView(view, R.id.codeInput), requireView(view, R.id.capacityInput),
                requireView(view, R.id.bedsLayout), requireView(view, R.id.rentAgreementLayout),
                requireView(view, R.id.facilityTypeLabel), requireView(view, R.id.termsCheckbox));
    }
}
