/*
 * Shared, field-free Identity; equality falls back to object identity.
 */
package app.pickup;

public final class UploadIdle extends Identity {
    public static final UploadIdle INSTANCE = new UploadIdle();
}
