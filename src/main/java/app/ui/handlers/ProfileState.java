package app.ui.handlers;

/**
 * State of this package's ProfileViewModel: InitialState, LoadingState, SuccessState, ErrorState
 * or SignedOutState.
 */
public abstract class ProfileState {
}
