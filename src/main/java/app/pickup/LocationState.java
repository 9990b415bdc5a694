package app.pickup;

/**
 * Base of the facility form's GPS capture state: ProfileIdle (nothing captured yet),
 * LocationLoading, CapturedState and MessageErrorState2.
 */
public abstract class LocationState {
}
