package app.ui.handlers;

/**
 * State of this package's ProfileViewModel: InitialState, LoadingState, SuccessState or
 * ErrorState.
 */
public abstract class ProfileState {
}
