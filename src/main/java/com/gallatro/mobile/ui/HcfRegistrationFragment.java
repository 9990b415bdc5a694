/*
 * Runs a healthcare facility registration form: text inputs, radio groups, toggles and a type list
 * are each wired to a handler object that gets this fragment plus a case number. The field checks
 * are public methods that set or clear the input's error and return a boolean, so a handler can
 * check one field or, through validateFields, mark every failing field at once. The submit button
 * is recomputed by updateSubmitState after handler calls, after every observed flow emission and
 * when the upload finishes, reading the view model's draft, form state and upload state. The rent
 * agreement upload runs in the view model's scope and posts its outcome back to the main thread,
 * and the Hilt members at the end supply the wrapped context and the view model factory.
 */
package com.gallatro.mobile.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.HcfRegistrationBinding;
import app.ui.handlers.FragmentItemClickListener;
import app.pickup.CapturedState;
import app.pickup.FormLoading;
import app.pickup.HcfFormState;
import app.pickup.HcfViewModel;
import app.pickup.LocationLoading;
import app.pickup.LocationState;
import app.pickup.MessageError;
import app.pickup.MessageErrorState2;
import app.pickup.SubmitError;
import app.pickup.SuccessResponse;
import app.pickup.UploadedState;
import app.pickup.UploadingState;
import app.session.ContentUriSource;
import app.ui.handlers.CachedLocation;
import app.ui.handlers.HcfRegistrationClickListener;
import app.ui.handlers.HcfRegistrationEntryPoint;
import app.ui.handlers.HcfTextWatcher;
import app.ui.handlers.RadioGroupListener;
import app.ui.handlers.ToggleListener;
import app.ui.handlers.UriResultCallback;

import com.gallatro.mobile.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.future.FutureKt;

import okhttp3.MultipartBody;

/**
 * Registration form for a new healthcare facility (HCF): facility details, premises ownership
 * with the rent agreement upload, collection service type, GPS capture and the terms. The view
 * model holds the state; this fragment wires the views to the handlers in app.ui.handlers and
 * shows what the view model's flows report.
 */
@AndroidEntryPoint
public final class HcfRegistrationFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Java's \d matches ASCII 0-9 only, so "560001" passes while "56001" or "5600 01" fails.
     */
    private static final Pattern PINCODE = Pattern.compile("^\\d{6}$");
    /**
     * An optional leading plus, then 10 to 13 digits with no spaces or dashes: "+919876543210" (12
     * digits) passes, "98765-43210" fails.
     */
    private static final Pattern PHONE = Pattern.compile("^\\+?\\d{10,13}$");
    /**
     * Only upper-case letters pass, and text() trims but does not change case, so "ab-12" is
     * rejected while "AB-12" passes.
     */
    private static final Pattern FACILITY_CODE = Pattern.compile("^[A-Z0-9-]{3,20}$");

    /**
     * Set in onCreateView and nulled in onDestroyView; the validate methods read it without a null
     * check, so they must only run while the view exists.
     */
    public HcfRegistrationBinding binding;
    /** HOSPITAL, CLINIC or DENTAL; set from the facility-type list. Null until chosen. */
    public String facilityType;
    /** The fragment's cached layout inflater (the document picker sheet reuses it). */
    public LayoutInflater cachedLayoutInflater;
    /**
     * Both launchers are registered in the constructor because registerForActivityResult must be
     * called before the fragment is created; results go to UriResultCallback, case 0 for documents
     * and case 1 for photos.
     */
    public ActivityResultLauncher pdfPickerLauncher;
    public ActivityResultLauncher photoPickerLauncher;

    /**
     * Created lazily; always read it through getViewModel, since it stays null until the first
     * call.
     */
    private HcfViewModel viewModel;
    /**
     * Nulled in onDestroyView so that a later view builds a fresh dialog with a live context.
     */
    private AlertDialog loadingIndicator;
    private Button submitButton;
    private TextView locationStatus;
    private TextView rentAgreementStatus;

    /**
     * Built once from the base context; getContext returns this wrapper instead of the plain
     * context.
     */
    private ContextWrapper componentContext;
    private boolean contextFixDisabled;
    /**
     * Volatile for the double-checked locking in componentManager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Lets both onAttach overloads call inject while the component is reached only once.
     */
    private boolean injected = false;

    public HcfRegistrationFragment() {
        this.pdfPickerLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new UriResultCallback(this, 0));
        this.photoPickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new UriResultCallback(this, 1));
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the instance is made by the
     * factory from getDefaultViewModelProviderFactory and outlives configuration changes.
     */
    public final HcfViewModel getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = new ViewModelProvider(this).get(HcfViewModel.class);
        }
        return this.viewModel;
    }

    /** A non-cancelable progress dialog, created on first use. */
    public final AlertDialog getLoadingIndicator() {
        if (this.loadingIndicator == null) {
            ProgressBar progress = new ProgressBar(requireContext());
            // setPadding takes pixels, so the 48 above and below the spinner is not scaled for
            // screen density.
            progress.setPadding(0, 48, 0, 48);
            this.loadingIndicator = new MaterialAlertDialogBuilder(requireContext())
                    .setView(progress)
                    .setCancelable(false)
                    .create();
        }
        return this.loadingIndicator;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_hcf_registration, container, false);
        this.binding = HcfRegistrationBinding.bind(root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HcfRegistrationBinding binding = this.binding;
        // These three views are kept outside the binding; updateSubmitState and the status methods
        // check them for null, which is how late calls after onDestroyView become no-ops.
        this.submitButton = view.findViewById(R.id.btnSubmitRegistration);
        this.locationStatus = view.findViewById(R.id.locationStatus);
        this.rentAgreementStatus = view.findViewById(R.id.rentAgreementStatus);

        // The same CachedLocation object is passed to all four text watchers.
        CachedLocation revalidate = new CachedLocation(this, 0);
        binding.hcfNameInput.addTextChangedListener(new HcfTextWatcher(revalidate, this, 0));
        binding.pincodeInput.addTextChangedListener(new HcfTextWatcher(revalidate, this, 1));
        binding.emailInput.addTextChangedListener(new HcfTextWatcher(revalidate, this, 2));
        binding.codeInput.addTextChangedListener(new HcfTextWatcher(this, revalidate));

        ((RadioGroup) view.findViewById(R.id.premisesGroup)).setOnCheckedChangeListener(new RadioGroupListener(this, 0));
        ((RadioGroup) view.findViewById(R.id.serviceGroup)).setOnCheckedChangeListener(new RadioGroupListener(this, 1));
        binding.termsCheckbox.setOnCheckedChangeListener(new ToggleListener(1, this));
        ((CompoundButton) view.findViewById(R.id.bedsToggle)).setOnCheckedChangeListener(new ToggleListener(0, this));

        // The facility types, as (type, label); the choice sets facilityType and the bedded or seated labels.
        List<Pair<String, String>> facilityTypes = List.of(
                new Pair<>("HOSPITAL", getString(R.string.facility_hospital)),
                new Pair<>("CLINIC", getString(R.string.facility_clinic)),
                new Pair<>("DENTAL", getString(R.string.facility_dental)));
        // Labels keep the order of facilityTypes, so the position the list reports is also the
        // index into facilityTypes.
        List<String> facilityLabels = new ArrayList<>();
        for (Pair<String, String> type : facilityTypes) {
            facilityLabels.add(type.getSecond());
        }
        AutoCompleteTextView facilityTypeInput = view.findViewById(R.id.facilityTypeInput);
        facilityTypeInput.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, facilityLabels));
        // The listener receives the whole pair list so it can map the clicked position back to the
        // type code.
        facilityTypeInput.setOnItemClickListener(new FragmentItemClickListener(this, 0, facilityTypes));

        // The case number picks the action inside HcfRegistrationClickListener: 1 for the upload,
        // 2 submit, 3 the terms, 4 the location capture.
        view.findViewById(R.id.btnUploadRentAgreement).setOnClickListener(new HcfRegistrationClickListener(this, 1));
        this.submitButton.setOnClickListener(new HcfRegistrationClickListener(this, 2));
        view.findViewById(R.id.btnViewTerms).setOnClickListener(new HcfRegistrationClickListener(this, 3));
        view.findViewById(R.id.btnCaptureLocation).setOnClickListener(new HcfRegistrationClickListener(this, 4));

        HcfViewModel viewModel = getViewModel();
        // Each flow becomes LiveData observed with the view's lifecycle owner, so delivery stops
        // at onDestroyView; formState drives showSubmitState, profile drives showLocationState and
        // location drives showUploadState.
        FlowLiveDataConversions.asLiveData(viewModel.formState).observe(getViewLifecycleOwner(), this::showSubmitState);
        FlowLiveDataConversions.asLiveData(viewModel.profile).observe(getViewLifecycleOwner(), this::showLocationState);
        FlowLiveDataConversions.asLiveData(viewModel.location).observe(getViewLifecycleOwner(), this::showUploadState);
        // LiveData delivers only once the view lifecycle is started, so the button is set here
        // from the current values first.
        updateSubmitState();
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view references are dropped so the dialog does not outlive the
        // view's window.
        if (this.loadingIndicator != null) {
            this.loadingIndicator.dismiss();
            this.loadingIndicator = null;
        }
        // Everything that touches these after this point checks for null first, so late flow
        // emissions or upload results change nothing.
        this.binding = null;
        this.submitButton = null;
        this.locationStatus = null;
        this.rentAgreementStatus = null;
        super.onDestroyView();
    }

    // ── Validation ──────────────────────────────────────────────────────────

    /** Facility name: required. */
    public final boolean validateFirstInput() {
        // text() trims, so a name of only spaces counts as empty.
        return require(this.binding.hcfNameInput, "Facility name is required");
    }

    /** Pincode: exactly six digits. */
    public final boolean validateSecondInput() {
        // The value is trimmed first, so " 560001 " passes.
        String pincode = text(this.binding.pincodeInput);
        return check(this.binding.pincodeInput, PINCODE.matcher(pincode).matches(), "Pincode must be 6 digits");
    }

    /** Email: a well-formed address. */
    public final boolean validateThirdInput() {
        String email = text(this.binding.emailInput);
        return check(this.binding.emailInput, Patterns.EMAIL_ADDRESS.matcher(email).matches(), "Enter a valid email");
    }

    /** Facility code: optional; when given, 3 to 20 upper-case letters, digits or dashes. */
    public final boolean validateCodeInput() {
        String code = text(this.binding.codeInput);
        // An empty code clears any earlier error and passes; only a non-empty code is matched.
        return check(this.binding.codeInput, code.isEmpty() || FACILITY_CODE.matcher(code).matches(), "Invalid facility code");
    }

    /** Every required text field, each highlighted when it fails. */
    public final boolean validateFields() {
        HcfRegistrationBinding binding = this.binding;
        // Each check is evaluated before "&& valid", so a failure never short-circuits a later
        // check: with the name and phone both bad, both show errors and the result is false.
        boolean valid = validateFirstInput();
        valid = require(binding.addressInput, "Address is required") && valid;
        valid = validateSecondInput() && valid;
        valid = require(binding.stateInput, "State is required") && valid;
        valid = require(binding.doctorNameInput, "Doctor or owner name is required") && valid;
        valid = check(binding.contactPhoneInput, PHONE.matcher(text(binding.contactPhoneInput)).matches(), "Enter a valid phone number") && valid;
        valid = validateThirdInput() && valid;
        return validateCodeInput() && valid;
    }

    /** A bedded facility needs a bed count of at least 1. */
    public final boolean validateBeds() {
        // The draft is cast without a null check, so mutableFormDraft must always hold an
        // HcfFormState.
        HcfFormState draft = (HcfFormState) getViewModel().mutableFormDraft.getValue();
        if (!draft.bedded) {
            // Clears an error left over from when the facility was last marked bedded.
            this.binding.bedsInput.setError(null);
            return true;
        }
        // toIntOrNull gives null for empty, non-numeric or out-of-range text; "0" yields 0 and
        // fails, "abc" fails, "12" passes.
        Integer beds = kotlin.text.StringsKt.toIntOrNull(text(this.binding.bedsInput));
        return check(this.binding.bedsInput, beds != null && beds > 0, "Number of beds is required");
    }

    /** The GPS location must have been captured. */
    public final boolean validateLocation() {
        boolean captured = getViewModel().profile.getValue() instanceof CapturedState;
        // The message is written only on failure; a successful check leaves the text that
        // showLocationState put there.
        if (!captured && this.locationStatus != null) {
            this.locationStatus.setText("Capture the GPS location before submitting");
        }
        return captured;
    }

    /** Rented premises need an uploaded rent agreement. */
    public final boolean validatePremises() {
        HcfFormState draft = (HcfFormState) getViewModel().mutableFormDraft.getValue();
        // Only RENTED needs an upload; any other ownership type passes, and the upload state is
        // read from the view model's location flow.
        boolean valid = !"RENTED".equals(draft.ownershipType) || getViewModel().location.getValue() instanceof UploadedState;
        if (!valid && this.rentAgreementStatus != null) {
            this.rentAgreementStatus.setText("Upload the rent agreement");
        }
        return valid;
    }

    /** Re-run after every edit: only the submit button follows the form. */
    public final boolean validateForm() {
        // The result is true whatever the fields hold; field errors come only from the validate
        // methods above.
        updateSubmitState();
        return true;
    }

    /** Submit is enabled once the terms are ticked, a service type is chosen and nothing is in flight. */
    public final void updateSubmitState() {
        // Null before onViewCreated and after onDestroyView, when calls from observers or the
        // upload callback must do nothing.
        if (this.submitButton == null) {
            return;
        }
        HcfViewModel viewModel = getViewModel();
        HcfFormState draft = (HcfFormState) viewModel.mutableFormDraft.getValue();
        // Busy while a submit or an upload is running, which keeps submit from being pressed
        // twice.
        boolean busy = viewModel.formState.getValue() instanceof FormLoading
                || viewModel.location.getValue() instanceof UploadingState;
        // For example, terms ticked and a service chosen but an upload in progress leaves the
        // button disabled until the upload ends.
        this.submitButton.setEnabled(draft.termsAccepted && draft.serviceFrequency != null && !busy);
    }

    // ── Rent agreement ──────────────────────────────────────────────────────

    /**
     * Uploads the picked PDF or image as the rent agreement. The upload state goes to Uploading,
     * then Uploaded (its url and file name are also kept in the saved state) or an error.
     */
    public final void onDocumentPicked(Uri uri) {
        HcfViewModel viewModel = getViewModel();
        ContentResolver resolver = requireContext().getContentResolver();
        String mimeType = resolver.getType(uri);
        // getType returns null when the provider does not report a type, so the generic binary
        // type is sent instead.
        if (mimeType == null) {
            mimeType = "application/octet-stream";
        }
        String fileName = displayName(resolver, uri);
        // The multipart field is named "file" and carries the display name found by displayName.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName, new ContentUriSource(mimeType, resolver, uri));
        // Set before the request starts so updateSubmitState sees an upload in flight and disables
        // submit.
        viewModel.mutableLocation.setValue(UploadingState.INSTANCE);
        updateSubmitState();
        // whenComplete runs on whichever thread completes the future, and updateSubmitState
        // touches views, so the outcome is posted to the main looper.
        Handler main = new Handler(Looper.getMainLooper());
        // The request runs in the view model's scope, so clearing the view model cancels it and
        // the completion takes the failure branch.
        FutureKt.future(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> viewModel.hcfRepository.hcfApi.uploadRentAgreement(part, (Continuation) continuation))
                .whenComplete((result, error) -> main.post(() -> {
                    // The reply must be a Map with a non-null "url"; any other shape, a missing
                    // url or an exception ends in the "Upload failed" state.
                    Object url = result instanceof Map ? ((Map) result).get("url") : null;
                    if (error == null && url != null) {
                        // Keeping the url and name in the SavedStateHandle lets them survive the
                        // process being recreated.
                        viewModel.savedStateHandle.set("rent_agreement_url", url.toString());
                        viewModel.savedStateHandle.set("rent_agreement_name", fileName);
                        viewModel.mutableLocation.setValue(new UploadedState(url.toString(), fileName));
                    } else {
                        viewModel.mutableLocation.setValue(new MessageError("Upload failed. Try again"));
                    }
                    updateSubmitState();
                }));
    }

    /**
     * Falls back to "document" when the query returns no cursor, the DISPLAY_NAME column is absent
     * or there are no rows; try-with-resources closes the cursor and accepts a null one.
     */
    private static String displayName(ContentResolver resolver, Uri uri) {
        String name = "document";
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.moveToFirst()) {
                    name = cursor.getString(index);
                }
            }
        }
        return name;
    }

    // ── State display ───────────────────────────────────────────────────────

    private void showSubmitState(Object state) {
        // Guards emissions that arrive after the view is gone.
        if (this.binding == null) {
            return;
        }
        if (state instanceof FormLoading) {
            getLoadingIndicator().show();
        } else if (this.loadingIndicator != null) {
            // hide rather than dismiss, so the same dialog can be shown again on the next
            // FormLoading.
            this.loadingIndicator.hide();
        }
        if (state instanceof SubmitError) {
            Snackbar.make(this.binding.root, ((SubmitError) state).message, Snackbar.LENGTH_LONG).show();
        } else if (state instanceof SuccessResponse) {
            // Not cancelable, so the OK button, handled by DialogClickListener case 0, is the only
            // way out.
            new MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Facility registered")
                    .setMessage("The registration was submitted for approval.")
                    .setCancelable(false)
                    .setPositiveButton("OK", new app.ui.handlers.DialogClickListener(this, 0))
                    .show();
        }
        updateSubmitState();
    }

    private void showLocationState(Object state) {
        if (this.locationStatus == null) {
            return;
        }
        if (state instanceof CapturedState) {
            CapturedState captured = (CapturedState) state;
            // Locale.US keeps the decimal point a dot; for 12.971598, 77.594566 and accuracy 8.4
            // this reads "Location captured: 12.97160, 77.59457 (±8 m)".
            this.locationStatus.setText(String.format(java.util.Locale.US, "Location captured: %.5f, %.5f (±%.0f m)",
                    captured.latitude, captured.longitude, captured.accuracy));
        } else if (state instanceof LocationLoading) {
            this.locationStatus.setText("Getting the current location…");
        } else if (state instanceof MessageErrorState2) {
            this.locationStatus.setText(((MessageErrorState2) state).message);
        } else if (state instanceof LocationState) {
            this.locationStatus.setText("Location not captured");
        }
    }

    private void showUploadState(Object state) {
        if (this.rentAgreementStatus == null) {
            return;
        }
        if (state instanceof UploadedState) {
            this.rentAgreementStatus.setText(((UploadedState) state).fileName);
        } else if (state instanceof UploadingState) {
            this.rentAgreementStatus.setText("Uploading…");
        } else if (state instanceof MessageError) {
            this.rentAgreementStatus.setText(((MessageError) state).message);
        } else {
            this.rentAgreementStatus.setText("No document chosen");
        }
        updateSubmitState();
    }

    /**
     * A null Editable is treated as empty, and surrounding whitespace never reaches the checks.
     */
    private static String text(android.widget.EditText input) {
        Editable editable = input.getText();
        return editable == null ? "" : editable.toString().trim();
    }

    private static boolean require(android.widget.EditText input, String message) {
        return check(input, !text(input).isEmpty(), message);
    }

    /**
     * setError(null) removes an error shown earlier, so a corrected field is cleared on the next
     * check.
     */
    private static boolean check(android.widget.EditText input, boolean valid, String message) {
        input.setError(valid ? null : message);
        return valid;
    }

    // ── Hilt ────────────────────────────────────────────────────────────────

    @Override
    public Context getContext() {
        // While detached, this returns null unless Hilt's flag disables the fix, in which case the
        // wrapper kept from an earlier attach is returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before inject, which reaches the component through
        // componentManager.
        initializeComponentContext();
        inject();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper and component belong to the first activity, so attaching to a different one
        // fails this check.
        Preconditions.checkState(this.componentContext == null
                || FragmentComponentManager.findActivity(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the cloned inflater gives the views the Hilt-wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, and getViewModel's ViewModelProvider uses it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read avoids the lock once set, and the second check
        // inside stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same base context the wrapper was built on.
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** The entry point declares no members: nothing is injected into this fragment's fields. */
    private void inject() {
        if (!this.injected) {
            // Set first, so a repeated onAttach returns before touching the component.
            this.injected = true;
            HcfRegistrationEntryPoint entryPoint = (HcfRegistrationEntryPoint) generatedComponent();
        }
    }
}
