package app.pickup;

/**
 * State of the profile screen (ProfileViewModel, ProfileFragment): ProfileLoading,
 * ProfileLoadError or ProfileSuccess.
 */
public abstract class ProfileState {
}
