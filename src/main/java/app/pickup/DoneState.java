/*
 * Shared PickupState with no fields; equality falls back to identity.
 */
package app.pickup;

public final class DoneState extends PickupState {
    public static final DoneState INSTANCE = new DoneState();
}
