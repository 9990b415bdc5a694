/*
 * One-method listener that is given a view and its insets and returns the insets to use.
 */
package z1;

import android.view.View;

/**
 * R8 residue of core OnApplyWindowInsetsListener.
 */
public interface InsetsListener {
    InsetsCompat applyWindowInsets(View v, InsetsCompat insets);
}
