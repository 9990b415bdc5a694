/*
 * Dispatches clicks on the registration screen by kind. Kind 0 and unknown kinds start a
 * LocationTermsJob in the view model's scope, differing only in the int passed to it; kind 1 shows
 * a bottom sheet for choosing a document; kind 2 validates the form and, when every check passes,
 * starts an HcfRegistrationJob with the collected values; kind 3 shows the loaded terms in a
 * dialog or, if they failed, a snackbar whose Retry builds a kind 0 listener. Form values come
 * from the fragment's binding and the view model's state flows at click time.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import app.databinding.HcfRegistrationBinding;
import app.pickup.CapturedState;
import app.pickup.HcfFormState;
import app.pickup.HcfRegistrationJob;
import app.pickup.HcfViewModel;
import app.pickup.LocationState;
import app.pickup.LocationTermsJob;
import app.pickup.TermsError;
import app.pickup.TermsLoaded;
import app.pickup.TermsState;
import app.pickup.Identity;
import app.pickup.UploadedState;

import com.gallatro.mobile.R;
import com.gallatro.mobile.ui.HcfRegistrationFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.regex.Pattern;

public final class HcfRegistrationClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; each view registers its own instance with the kind it needs,
     * and values outside 0 to 3 fall through to the default branch.
     */
    public final int kind;
    public final HcfRegistrationFragment fragment;

    public HcfRegistrationClickListener(HcfRegistrationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HcfViewModel viewModel = this.fragment.getViewModel();
                // The job goes to db.CoroutineLauncher.launch with the view model's scope, so it
                // belongs to the view model rather than the view; kind 3's Retry action reaches
                // this branch.
                db.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, new LocationTermsJob(viewModel, null, 1),
                        3);
                return;
            }
            case 1: {
                HcfRegistrationFragment fragment = this.fragment;
                Context context = fragment.requireContext();
                TypedValue value = new TypedValue();
                // Fallback sheet style, used when the theme does not define
                // bottomSheetDialogTheme.
                int bottomSheetStyle = R.style.Theme_Design_Light_BottomSheetDialog;
                // With resolveRefs true, a theme that sets the attribute yields the referenced
                // style resource in value.resourceId.
                if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, value, true)) {
                    bottomSheetStyle = value.resourceId;
                }
                // The constructor makes the sheet cancelable, drops the title and reads
                // enableEdgeToEdge from the theme.
                BottomSheetDialog dialog = new BottomSheetDialog(context, bottomSheetStyle);
                // Reuses the fragment's cached inflater and creates and stores one on first use,
                // so later clicks skip onGetLayoutInflater.
                LayoutInflater layoutInflater = fragment.cachedLayoutInflater;
                if (layoutInflater == null) {
                    layoutInflater = fragment.onGetLayoutInflater(null);
                    fragment.cachedLayoutInflater = layoutInflater;
                }
                HcfRegistrationBinding binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                // The root is passed only so the sheet's layout parameters resolve against it;
                // attachToRoot false leaves the attaching to setContentView below.
                View sheet = layoutInflater.inflate(R.layout.bottom_sheet_document_picker, binding.root, false);
                View optionPdf = sheet.findViewById(R.id.optionPdf);
                // Both options share this dialog so each can dismiss the sheet after starting its
                // picker.
                optionPdf.setOnClickListener(new DocumentPickerClickListener(fragment, dialog, 0));
                View optionPhoto = sheet.findViewById(R.id.optionPhoto);
                optionPhoto.setOnClickListener(new DocumentPickerClickListener(fragment, dialog, 1));
                dialog.setContentView(sheet);
                dialog.show();
                return;
            }
            case 2: {
                HcfRegistrationFragment fragment = this.fragment;
                // All four validators run on every click: the first two are computed up front and
                // the other two sit on the left of their &&, so each still runs after an earlier
                // one fails and every invalid field is highlighted at once. Swapping the operands
                // would skip later validators.
                boolean locationValid = fragment.validateLocation();
                boolean bedsValid = fragment.validateBeds();
                boolean validBasic = bedsValid && locationValid;
                boolean validPremises = fragment.validatePremises() && validBasic;
                boolean isValid = fragment.validateFields() && validPremises;
                if (!isValid) {
                    HcfRegistrationBinding binding2 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                    // The duration 0 is Snackbar.LENGTH_LONG.
                    com.google.android.material.snackbar.Snackbar snackbar = com.google.android.material.snackbar.Snackbar.make(binding2.root,
                            "Please fix highlighted fields before submitting", 0);
                    snackbar.show();
                }
                // Passing the fragment's validators only opens this block; the chain below checks
                // the values again in a fixed order and reports just the first failure through
                // showError.
                if (isValid) {
                    HcfRegistrationBinding binding3 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                    Editable text = binding3.bedsInput.getText();
                    String bedsText;
                    // toIntOrNull gives null for empty or non-numeric text, so "12" becomes 12
                    // while "" or "abc" becomes null; the bedded check below rejects a null or
                    // non-positive count.
                    Integer totalBeds = (text == null || (bedsText = text.toString()) == null) ? null
                            : kotlin.text.StringsKt.toIntOrNull(bedsText);
                    HcfViewModel viewModel = fragment.getViewModel();
                    HcfRegistrationBinding binding4 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding4);
                    String hcfName = String.valueOf(binding4.hcfNameInput.getText());
                    HcfRegistrationBinding binding5 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding5);
                    Editable text2 = binding5.addressInput.getText();
                    // Each input is read the same way: a null Editable gives a null string, which
                    // the required-field checks below treat like blank text.
                    String address = text2 != null ? text2.toString() : null;
                    HcfRegistrationBinding binding6 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding6);
                    Editable text3 = binding6.pincodeInput.getText();
                    String pincode = text3 != null ? text3.toString() : null;
                    HcfRegistrationBinding binding7 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding7);
                    Editable text4 = binding7.stateInput.getText();
                    String state = text4 != null ? text4.toString() : null;
                    HcfRegistrationBinding binding8 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding8);
                    Editable text5 = binding8.doctorNameInput.getText();
                    String doctorName = text5 != null ? text5.toString() : null;
                    HcfRegistrationBinding binding9 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding9);
                    Editable text6 = binding9.contactPhoneInput.getText();
                    String contactNumber = text6 != null ? text6.toString() : null;
                    HcfRegistrationBinding binding10 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding10);
                    Editable text7 = binding10.emailInput.getText();
                    String email = text7 != null ? text7.toString() : null;
                    HcfRegistrationBinding binding11 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding11);
                    Editable text8 = binding11.websiteInput.getText();
                    String website = text8 != null ? text8.toString() : null;
                    HcfRegistrationBinding binding12 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding12);
                    Editable text9 = binding12.claimedHcfIdInput.getText();
                    String claimedHcfId = text9 != null ? text9.toString() : null;
                    HcfRegistrationBinding binding13 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding13);
                    Editable text10 = binding13.gstNumberInput.getText();
                    String gstNumber = text10 != null ? text10.toString() : null;
                    // Website, claimed id, GST number, facility type and medical registration are
                    // passed on with no check in this method.
                    String facilityType = fragment.facilityType;
                    HcfRegistrationBinding binding14 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding14);
                    Editable text11 = binding14.medicalRegistrationInput.getText();
                    String medReg = text11 != null ? text11.toString() : null;
                    // Hospitals do not send this bed count
                    Integer nonHospitalBeds = !kotlin.jvm.internal.Intrinsics.areEqual(fragment.facilityType, "HOSPITAL") ? totalBeds : null;
                    // The draft is read again through getValue at each check below, so every check
                    // sees its current value.
                    kotlinx.coroutines.flow.MutableStateFlow formState = viewModel.mutableFormDraft;
                    // Checks run in a fixed order and each failure shows one message and stops, so
                    // a form missing both address and email reports only the address.
                    if (kotlin.text.StringsKt.isBlank(hcfName)) {
                        viewModel.showError("HCF name is required");
                    } else if (address != null && !kotlin.text.StringsKt.isBlank(address)) {
                        if (pincode != null && !kotlin.text.StringsKt.isBlank(pincode)) {
                            // Requires the whole text to be exactly six characters matched by \d,
                            // which in Java matches only ASCII digits by default: "560001" passes,
                            // "56001" and "5600012" fail.
                            if (!Pattern.compile("^\\d{6}$").matcher(pincode).matches()) {
                                viewModel.showError("Pincode must be 6 digits");
                            } else if (state != null && !kotlin.text.StringsKt.isBlank(state)) {
                                if (doctorName != null && !kotlin.text.StringsKt.isBlank(doctorName)) {
                                    if (contactNumber != null && !kotlin.text.StringsKt.isBlank(contactNumber)) {
                                        if (email != null && !kotlin.text.StringsKt.isBlank(email)) {
                                            // Only a CapturedState counts as a captured location;
                                            // any other LocationState stops submission, and the
                                            // cast passed to the job relies on this check.
                                            LocationState location = (LocationState) viewModel.profile.getValue();
                                            if (!(location instanceof CapturedState)) {
                                                viewModel.showError("GPS location is required. Capture the location");
                                            } else if (!((HcfFormState) formState.getValue()).termsAccepted) {
                                                viewModel.showError("Accept the Terms and Conditions");
                                            } else {
                                                // The loaded terms are handed to the job, so
                                                // registration cannot start until the terms state is
                                                // TermsLoaded.
                                                TermsState termsState = (TermsState) viewModel.submitResult.getValue();
                                                if (!(termsState instanceof TermsLoaded)) {
                                                    viewModel.showError("Terms and Conditions must load before registration");
                                                } else {
                                                    boolean hasBeds = ((HcfFormState) formState.getValue()).bedded;
                                                    // Bed count matters only when the draft is marked
                                                    // bedded: then a null, 0 or negative count stops
                                                    // submission, while an unbedded facility passes with
                                                    // any count.
                                                    if (hasBeds && (totalBeds == null || totalBeds.intValue() <= 0)) {
                                                        viewModel.showError("Number of beds is required for bedded facilities");
                                                    } else {
                                                        String ownership = ((HcfFormState) formState.getValue()).ownershipType;
                                                        String collectionServiceType = ((HcfFormState) formState.getValue()).serviceFrequency;
                                                        // serviceFrequency must already have been set in the
                                                        // draft, so a draft where it is still null stops
                                                        // here.
                                                        if (collectionServiceType == null) {
                                                            viewModel.showError("Choose daily or alternate-day collection service");
                                                        } else {
                                                            Identity rentAgreement = (Identity) viewModel.location.getValue();
                                                            // A rent agreement is demanded only for the exact
                                                            // ownership "RENTED"; "OWNED" or null passes, and
                                                            // the agreement state is forwarded to the job either
                                                            // way.
                                                            if (kotlin.jvm.internal.Intrinsics.areEqual(ownership, "RENTED")
                                                                    && !(rentAgreement instanceof UploadedState)) {
                                                                viewModel.showError("A rent agreement is required for rented premises");
                                                            } else {
                                                                kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                                                                // The job receives every collected value together
                                                                // with the terms and location objects, cast only
                                                                // after the instanceof checks above.
                                                                HcfRegistrationJob coroutine = new HcfRegistrationJob(viewModel,
                                                                        rentAgreement, hcfName, address, pincode, state, doctorName,
                                                                        contactNumber, email, website, claimedHcfId, hasBeds,
                                                                        totalBeds, gstNumber, (TermsLoaded) termsState,
                                                                        (CapturedState) location,
                                                                        facilityType, medReg, nonHospitalBeds, ownership,
                                                                        collectionServiceType, null);
                                                                // Launching in the view model's scope lets the
                                                                // registration job outlive this click and the
                                                                // fragment's view.
                                                                db.CoroutineLauncher.launch(scope, null, coroutine, 3);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            viewModel.showError("Email is required");
                                        }
                                    } else {
                                        viewModel.showError("Contact phone is required");
                                    }
                                } else {
                                    viewModel.showError("Doctor or owner name is required");
                                }
                            } else {
                                viewModel.showError("State is required");
                            }
                        } else {
                            viewModel.showError("Pincode is required");
                        }
                    } else {
                        viewModel.showError("Address is required");
                    }
                }
                return;
            }
            case 3: {
                HcfRegistrationFragment fragment = this.fragment;
                // Reads the terms state once; any state other than TermsLoaded or TermsError makes
                // this click do nothing.
                TermsState state = (TermsState) fragment.getViewModel().submitResult.getValue();
                if (state instanceof TermsLoaded) {
                    TermsLoaded termsLoaded = (TermsLoaded) state;
                    String content = termsLoaded.terms.getTextHtml();
                    Context context = fragment.requireContext();
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                    builder.setTitle("Terms & Conditions");
                    // The HTML text of the terms is rendered into styled text for the dialog
                    // message.
                    builder.setMessage(Html.fromHtml(content, 63));
                    // Close only dismisses, while Accept uses a kind 1 DialogClickListener, which
                    // ticks the terms checkbox before dismissing.
                    DismissClickListener closeListener = new DismissClickListener(0);
                    builder.setPositiveButton("Close", closeListener);
                    DialogClickListener acceptListener = new DialogClickListener(fragment, 1);
                    builder.setNeutralButton("Accept", acceptListener);
                    builder.create().show();
                } else if (state instanceof TermsError) {
                    HcfRegistrationBinding binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    com.google.android.material.snackbar.Snackbar snackbar = com.google.android.material.snackbar.Snackbar.make(binding.root, ((TermsError) state).message, 0);
                    // Retry reuses this class with kind 0, which starts a LocationTermsJob again.
                    snackbar.setAction("Retry", new HcfRegistrationClickListener(fragment, 0));
                    snackbar.show();
                }
                return;
            }
            default: {
                // Same as kind 0, except that LocationTermsJob receives 0 instead of 1.
                HcfViewModel viewModel = this.fragment.getViewModel();
                db.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, new LocationTermsJob(viewModel, null,
                        0), 3);
                return;
            }
        }
    }
}
