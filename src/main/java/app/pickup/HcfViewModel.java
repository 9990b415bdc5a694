/*
 * View model for a form screen that exposes four read-only state flows, for form submission,
 * submit result, profile and location, each backed by a mutable flow, plus a mutable form draft.
 * The constructor seeds every flow with a fixed start value and launches LocationTermsJob in
 * viewModelScope, so the job is cancelled with that scope. reset returns form, draft, profile and
 * location to their start values. reportInputError and showError push a SubmitError into the form
 * flow.
 */
package app.pickup;

import android.content.Context;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.codec.ErrorCodes;
import app.error.ErrorMapper;
import app.location.ErrorReportQueue;
import app.location.LocationFetcher;
import app.secure.SessionStateHolder;
import app.session.HcfRepository;
import kotlin.jvm.internal.Intrinsics;

public final class HcfViewModel extends ViewModel {
    public final Context appContext;
    public final ErrorMapper errorMapper;
    public final ErrorReportQueue errorReporter;
    public final kotlinx.coroutines.flow.StateFlow formState;
    public final HcfRepository hcfRepository;
    public final kotlinx.coroutines.flow.StateFlow location;
    public final kotlinx.coroutines.flow.MutableStateFlow mutableFormDraft;
    public final kotlinx.coroutines.flow.MutableStateFlow mutableFormState;
    public final kotlinx.coroutines.flow.MutableStateFlow mutableLocation;
    public final kotlinx.coroutines.flow.MutableStateFlow mutableProfile;
    public final kotlinx.coroutines.flow.MutableStateFlow mutableSubmitResult;
    public final kotlinx.coroutines.flow.StateFlow profile;
    public final LocationFetcher locationHelper;
    public final SavedStateHandle savedStateHandle;
    public final SessionStateHolder sessionManager;
    public final kotlinx.coroutines.flow.StateFlow submitResult;

    public HcfViewModel(SavedStateHandle savedStateHandle, Context context, HcfRepository hcfRepository, LocationFetcher locationFetcher, SessionStateHolder sessionManager, ErrorMapper errorMapper, ErrorReportQueue errorReportQueue) {
        // Each dependency is checked for null up front, so a missing one fails here rather than
        // later inside a coroutine.
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(context, "appContext");
        Intrinsics.checkNotNullParameter(hcfRepository, "hcfRepository");
        Intrinsics.checkNotNullParameter(locationFetcher, "locationHelper");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(errorReportQueue, "errorReporter");
        this.savedStateHandle = savedStateHandle;
        this.appContext = context;
        this.hcfRepository = hcfRepository;
        this.locationHelper = locationFetcher;
        this.sessionManager = sessionManager;
        this.errorMapper = errorMapper;
        this.errorReporter = errorReportQueue;
        // Each read-only flow is created with asStateFlow over its mutable partner, so readers see
        // every setValue but cannot write through it.
        kotlinx.coroutines.flow.MutableStateFlow formFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(FormIdle.INSTANCE);
        this.mutableFormState = formFlow;
        this.formState = kotlinx.coroutines.flow.FlowKt.asStateFlow(formFlow);
        // The draft starts equal to new HcfFormState(), which is the same default that reset
        // restores.
        this.mutableFormDraft = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new HcfFormState(false, false, "OWNED", null));
        kotlinx.coroutines.flow.MutableStateFlow submitFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(TermsLoading.INSTANCE);
        this.mutableSubmitResult = submitFlow;
        this.submitResult = kotlinx.coroutines.flow.FlowKt.asStateFlow(submitFlow);
        kotlinx.coroutines.flow.MutableStateFlow profileFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(ProfileIdle.INSTANCE);
        this.mutableProfile = profileFlow;
        this.profile = kotlinx.coroutines.flow.FlowKt.asStateFlow(profileFlow);
        kotlinx.coroutines.flow.MutableStateFlow locationFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(UploadIdle.INSTANCE);
        this.mutableLocation = locationFlow;
        this.location = kotlinx.coroutines.flow.FlowKt.asStateFlow(locationFlow);
        // LocationTermsJob is launched in viewModelScope with this instance, so it ends when that
        // scope is cancelled.
        db.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, new LocationTermsJob(this, null, 1), 3);
    }

    /**
     * Restores form, draft, profile and location to the values the constructor gave them.
     * submitResult keeps its current value.
     */
    public final void reset() {
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.mutableFormState;
        // getClass() only dereferences the field, which fails fast if it were null before
        // setValue.
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(FormIdle.INSTANCE);
        HcfFormState hcfFormState = new HcfFormState(false, false, "OWNED", null);
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow2 = this.mutableFormDraft;
        mutableStateFlow2.getClass();
        mutableStateFlow2.setValue(hcfFormState);
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow3 = this.mutableProfile;
        mutableStateFlow3.getClass();
        mutableStateFlow3.setValue(ProfileIdle.INSTANCE);
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow4 = this.mutableLocation;
        mutableStateFlow4.getClass();
        mutableStateFlow4.setValue(UploadIdle.INSTANCE);
    }

    public final void reportInputError(String message) {
        // Replaces any current form state, including loading, with a SubmitError.
        // ErrorCodes.format builds its text from the code "INPUT-001" and the given message.
        SubmitError submitError = new SubmitError(ErrorCodes.format("INPUT-001", message));
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.mutableFormState;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(submitError);
    }

    /** reportInputError under the name the submit handler uses. */
    public final void showError(String message) {
        reportInputError(message);
    }
}
