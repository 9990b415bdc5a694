/*
 * Uninstantiable holder of one static, mutable MenuCloseHandler slot that is shared process-wide.
 */
package x1;

/**
 * R8 residue of core TextDirectionHeuristicsCompat (its static heuristics, merged into the menu
 * close handler as a).
 */
public final class f_2 {
    public static app.barcode.MenuCloseHandler a;

    private f_2() {
    }
}
