/*
 * Two hooks per menu: canHandle answers a boolean, and onMenuStateChanged also gets an all-closing
 * flag.
 */
package menu;

/**
 * R8 residue of appcompat's MenuPresenter.Callback as the merged adapter implements it.
 */
public interface MenuPresenter {
    boolean canHandle(MenuBuilder menuBuilder);

    void onMenuStateChanged(MenuBuilder menuBuilder, boolean allMenusAreClosing);
}
