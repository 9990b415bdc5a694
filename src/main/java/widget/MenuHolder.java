/*
 * Plain holder whose only state is one public, mutable DelegatingCallback listener field.
 */
package widget;

/**
 * R8 residue of appcompat's PopupMenu: its item-click listener (private there).
 */
public class MenuHolder {
    public app.ui.DelegatingCallback listener;
}
