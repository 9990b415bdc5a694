/*
 * Shared singleton SubmitState with no fields, compared by identity.
 */
package app.pickup;

public final class FormLoading extends SubmitState {
    public static final FormLoading INSTANCE = new FormLoading();
}
