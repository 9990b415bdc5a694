/*
 * One-method functional interface, so a lambda taking a View can implement it.
 */
package app.bridge;

import android.view.View;

/**
 * Stands for androidx.core AccessibilityViewCommand as sidesheet.StateChangeCallback implements it
 * (perform on a view, true when handled).
 */
public interface ReleaseInfo {
    boolean perform(View view);
}
