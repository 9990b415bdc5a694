package app.graphics;

/**
 * Holder type of the tint field of app.ui2.ViewDrawableUpdater; nothing reads it.
 */
public interface TintSource {
}
