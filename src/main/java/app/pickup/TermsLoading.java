/*
 * Shared singleton TermsState with no fields; HcfViewModel's submitResult flow starts at it.
 */
package app.pickup;

public final class TermsLoading extends TermsState {
    public static final TermsLoading INSTANCE = new TermsLoading();
}
