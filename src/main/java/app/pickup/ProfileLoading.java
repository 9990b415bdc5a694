/*
 * Shared singleton ProfileState with no fields; ProfileViewModel's state flow starts at it.
 */
package app.pickup;

public final class ProfileLoading extends ProfileState {
    public static final ProfileLoading INSTANCE = new ProfileLoading();
}
