/*
 * Shared singleton TermsState with no fields, compared by identity.
 */
package app.pickup;

public final class TermsIdle extends TermsState {
    public static final TermsIdle INSTANCE = new TermsIdle();
}
