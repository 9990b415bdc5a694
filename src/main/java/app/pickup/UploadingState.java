/*
 * Shared, field-free Identity; equality falls back to object identity.
 */
package app.pickup;

public final class UploadingState extends Identity {
    public static final UploadingState INSTANCE = new UploadingState();
}
