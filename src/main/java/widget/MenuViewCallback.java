/*
 * Callback contract: implementers supply a default scale and are told of index changes,
 * scroll-state changes and per-index progress fractions.
 */
package widget;

/**
 * R8 residue of a merged view-callback interface (scale, index, scroll and progress notifications).
 */
public interface MenuViewCallback {
    float getDefaultScale();

    void onIndexChanged(int index);

    void onScrollStateChanged(int state);

    void onProgress(int index, float fraction);
}
