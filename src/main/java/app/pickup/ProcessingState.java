/*
 * Shared, field-free PickupState; equality falls back to object identity.
 */
package app.pickup;

public final class ProcessingState extends PickupState {
    public static final ProcessingState INSTANCE = new ProcessingState();
}
