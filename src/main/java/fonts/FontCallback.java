/*
 * Receives the typeface once a font has been retrieved.
 */
package fonts;

/**
 * Stands for androidx.core.content.res.ResourcesCompat.FontCallback (its public callback).
 */
public interface FontCallback {
    void onFontRetrieved(android.graphics.Typeface typeface);
}
