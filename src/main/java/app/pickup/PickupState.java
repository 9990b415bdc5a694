package app.pickup;

/**
 * Base of the sign-in form states that AuthRepository publishes (ProcessingState, EmptyState,
 * DoneState, ErrorState, ValidationFailedState). The login handlers also call it LoginUiState.
 */
public abstract class PickupState {
}
