package menu;

/**
 * R8 residue of appcompat's hovered MenuItem state handed to the submenu-close runnable.
 */
public class MenuItemState {
}
