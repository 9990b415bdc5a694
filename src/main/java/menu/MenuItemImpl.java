/*
 * MenuBuilder subclass that also holds an item object and a parent menu.
 */
package menu;

/**
 * R8 residue of appcompat's SubMenuBuilder (item and parent menu).
 */
public class MenuItemImpl extends MenuBuilder {
    public Object item;
    public MenuBuilder parentMenu;
}
