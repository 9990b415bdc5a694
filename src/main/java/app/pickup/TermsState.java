package app.pickup;

/**
 * Base of the terms-and-conditions load state: TermsIdle, TermsLoading, TermsLoaded and
 * TermsError.
 */
public abstract class TermsState {
}
