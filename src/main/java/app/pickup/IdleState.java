/*
 * Shared, field-free SessionStatus; equality falls back to object identity.
 */
package app.pickup;

public final class IdleState extends SessionStatus {
    public static final IdleState INSTANCE = new IdleState();
}
