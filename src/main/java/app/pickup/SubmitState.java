package app.pickup;

/**
 * Base of the facility form's submit state: FormIdle, FormLoading, SubmitError and the
 * successful RegistrationResult.
 */
public abstract class SubmitState {
}
