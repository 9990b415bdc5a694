package app.pickup;

/**
 * A finished registration; SuccessResponse carries the server's reply. It is a submit state, so
 * it can follow FormLoading in HcfViewModel's form state.
 */
public abstract class RegistrationResult extends SubmitState {
}
