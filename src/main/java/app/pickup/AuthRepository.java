/*
 * Keeps state for observers in three state flows, each starting at a fixed value, plus an event
 * channel read as a flow. Construction launches two LocationTaskCoroutine jobs in the view model
 * scope, which differ only in the number passed. onError takes a CodecError and either clears the
 * auth state to EmptyState or stores a new ValidationFailedState.
 */
package app.pickup;

import java.util.Set;

import app.codec.CodecError;
import app.error.ErrorMapper;
import app.location.ErrorReportQueue;
import app.session.SessionInitializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.ChannelKt;

/**
 * The auth state starts as EmptyState and the events start as ScanEvent.SECOND. Each state flow is
 * wrapped read-only (asStateFlow) for readers.
 */
public final class AuthRepository extends androidx.lifecycle.ViewModel {
    public final SessionInitializer authRepository;
    public final ErrorReportQueue errorReporter;
    public final ErrorMapper errorMapper;
    public final kotlinx.coroutines.flow.MutableStateFlow authState;
    public final kotlinx.coroutines.flow.StateFlow authStateFlow;
    public final kotlinx.coroutines.flow.MutableStateFlow eventState;
    public final kotlinx.coroutines.flow.StateFlow events;
    public final kotlinx.coroutines.channels.Channel eventChannel;
    public final kotlinx.coroutines.flow.Flow eventFlow;
    /** Where the stored session stands for the splash; StateObserver kind 0 sets it from the token. */
    public final kotlinx.coroutines.flow.MutableStateFlow _tokenState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(SessionState.Checking);

    public AuthRepository(SessionInitializer authRepository, ErrorReportQueue errorReporter, ErrorMapper errorMapper) {
        super();
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        this.authRepository = authRepository;
        this.errorReporter = errorReporter;
        this.errorMapper = errorMapper;
        EmptyState empty = EmptyState.INSTANCE;
        kotlinx.coroutines.flow.MutableStateFlow state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(empty);
        this.authState = state;
        this.authStateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(state);
        kotlinx.coroutines.flow.MutableStateFlow stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(ScanEvent.SECOND);
        this.eventState = stateFlow;
        this.events = kotlinx.coroutines.flow.FlowKt.asStateFlow(stateFlow);
        // Capacity -2 is the library's BUFFERED setting; with SUSPEND, a full buffer makes senders
        // wait instead of dropping events.
        this.eventChannel = ChannelKt.Channel(-2, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        // receiveAsFlow hands each event to a single collector, whereas the state flows give their
        // latest value to every collector.
        this.eventFlow = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(this.eventChannel);
        // Both jobs belong to the view model scope, so they start now and are cancelled when the
        // view model is cleared.
        db.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, new LocationTaskCoroutine(this, null, 2), 3);
        db.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, new LocationTaskCoroutine(this, null, 3), 3);
    }

    // Removes the given error from the current state, falling back to the empty state.
    public final void onError(CodecError error) {
        kotlinx.coroutines.flow.MutableStateFlow stateFlow = this.authState;
        PickupState result = (PickupState) stateFlow.getValue();
        // The new set is the current errors plus the given one, and a new ValidationFailedState
        // replaces the old state rather than changing its set.
        if (result instanceof ValidationFailedState) {
            Set set = kotlin.collections.SetsKt.plus(((ValidationFailedState) result).errors, error);
            if (set.isEmpty()) {
                stateFlow.getClass();
                stateFlow.setValue(EmptyState.INSTANCE);
                return;
            }
            ValidationFailedState state = new ValidationFailedState(set);
            stateFlow.getClass();
            stateFlow.setValue(state);
        } else if (result instanceof ErrorState && Intrinsics.areEqual(((ErrorState) result).error, error)) {
            // Reached only when the state is an ErrorState whose error equals the given one; other
            // errors and all other state kinds are left alone.
            stateFlow.getClass();
            stateFlow.setValue(EmptyState.INSTANCE);
        }
    }
}
