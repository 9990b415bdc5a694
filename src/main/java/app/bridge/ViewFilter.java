/*
 * One-method interface over a View, so a lambda can implement it.
 */
package app.bridge;

/**
 * R8 residue of a view callback interface implemented by androidx.work.c_2 (bottom-sheet state setter).
 */
public interface ViewFilter {
    boolean c(android.view.View view);
}
