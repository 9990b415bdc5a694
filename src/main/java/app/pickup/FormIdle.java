/*
 * Shared singleton SubmitState with no fields; HcfViewModel starts and resets its form flow with
 * it.
 */
package app.pickup;

public final class FormIdle extends SubmitState {
    public static final FormIdle INSTANCE = new FormIdle();
}
