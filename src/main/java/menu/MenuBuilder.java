/*
 * getRootMenu answers this same menu, and close has no effect at this level.
 */
package menu;

/**
 * R8 residue of appcompat's view.menu.MenuBuilder as the merged callbacks use it.
 */
public class MenuBuilder {
    public MenuBuilder getRootMenu() {
        return this;
    }

    public void close(boolean closeAllMenus) {
    }
}
