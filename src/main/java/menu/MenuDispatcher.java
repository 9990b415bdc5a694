/*
 * Holds a settable handler and a final list of entries that starts empty.
 */
package menu;

/**
 * R8 residue of appcompat's CascadingMenuPopup (its handler and showing menus are private).
 */
public class MenuDispatcher {
    public android.os.Handler handler;
    public final java.util.ArrayList entries = new java.util.ArrayList();
}
