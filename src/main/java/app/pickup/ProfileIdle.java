/*
 * Shared singleton LocationState with no fields; HcfViewModel seeds and resets its profile flow
 * with it.
 */
package app.pickup;

public final class ProfileIdle extends LocationState {
    public static final ProfileIdle INSTANCE = new ProfileIdle();
}
