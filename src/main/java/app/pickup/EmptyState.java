/*
 * Shared, field-free PickupState; AuthRepository starts and clears its state with it.
 */
package app.pickup;

public final class EmptyState extends PickupState {
    public static final EmptyState INSTANCE = new EmptyState();
}
