/*
 * Holds one MenuBuilder in a mutable field.
 */
package menu;

/**
 * R8 residue of appcompat's CascadingMenuPopup.CascadingMenuInfo (its menu).
 */
public class MenuEntry {
    public MenuBuilder menu;
}
